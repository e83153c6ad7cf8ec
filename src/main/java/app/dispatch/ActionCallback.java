/*
 * Event for an ExoPlayer ListenerSet that casts each listener it is dispatched to into a TaskHost
 * and asks it to render. The token, event info and listener are only held as public fields.
 */
package app.dispatch;

import app.event.EventInfo;
import app.event.Listener;
import com.google.android.exoplayer2.util.ListenerSet;

/** Asks a {@link TaskHost} to render. */
public final class ActionCallback implements ListenerSet.Event {

    public final TaskHost.TaskToken token;
    public final EventInfo info;
    public final Listener listener;

    public ActionCallback(TaskHost.TaskToken token, EventInfo info, Listener listener) {
        this.token = token; this.info = info; this.listener = listener;
    }

    @Override
    public void invoke(Object target) {
        TaskHost host = (TaskHost) target;
        host.render();
    }
}
