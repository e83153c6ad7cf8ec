package app.dispatch;

import com.google.android.exoplayer2.util.ListenerSet;

/** Hands a result object for the token to a {@link TaskHost}; the long is only stored. */
public final class ObjectLongCallback implements ListenerSet.Event {

    public final TaskHost.TaskToken token;
    public final Object value;
    public final long time;

    public ObjectLongCallback(TaskHost.TaskToken token, Object value, long time) {
        this.token = token; this.value = value; this.time = time;
    }

    @Override
    public void invoke(Object target) {
        TaskHost host = (TaskHost) target;
        host.setResult(token, value);
    }
}
