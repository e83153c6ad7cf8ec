package app.dispatch;

import com.google.android.exoplayer2.util.ListenerSet;

/** Sets a flag for the token on a {@link TaskHost}. */
public final class BooleanCallback implements ListenerSet.Event {

    public final TaskHost.TaskToken token;
    public final boolean flag;

    public BooleanCallback(TaskHost.TaskToken token, boolean flag) { this.token = token; this.flag = flag; }

    @Override
    public void invoke(Object target) {
        TaskHost host = (TaskHost) target;
        host.setFlag(token, flag);
    }
}
