package app.dispatch;

import com.google.android.exoplayer2.util.ListenerSet;

/** Sets a position for the token on a {@link TaskHost}. */
public final class IntCallback implements ListenerSet.Event {

    public final TaskHost.TaskToken token;
    public final int position;

    public IntCallback(TaskHost.TaskToken token, int position) { this.token = token; this.position = position; }

    @Override
    public void invoke(Object target) {
        TaskHost host = (TaskHost) target;
        host.setPosition(token, position);
    }
}
