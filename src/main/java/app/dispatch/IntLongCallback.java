package app.dispatch;

import com.google.android.exoplayer2.util.ListenerSet;

/** Passes an int and a long for the token to a {@link TaskHost}; the second long is only stored. */
public final class IntLongCallback implements ListenerSet.Event {

    public final TaskHost.TaskToken token;
    public final int value;
    public final long start;
    public final long end;

    public IntLongCallback(TaskHost.TaskToken token, int value, long start, long end) {
        this.token = token; this.value = value; this.start = start; this.end = end;
    }

    @Override
    public void invoke(Object target) {
        TaskHost host = (TaskHost) target;
        host.setRange(token, value, start);
    }
}
