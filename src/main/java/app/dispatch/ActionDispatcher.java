package app.dispatch;

import com.google.android.exoplayer2.util.ListenerSet;

/** Adds or removes the token on a {@link TaskHost} and notifies it, or clears the host, depending on {@code kind}. */
public final class ActionDispatcher implements ListenerSet.Event {

    public final int kind;
    public final TaskHost.TaskToken token;
    public final Object extra;

    public ActionDispatcher(TaskHost.TaskToken token, Object extra, int kind) { this.kind = kind; this.token = token; this.extra = extra; }

    @Override
    public void invoke(Object target) {
        switch (kind) {
            case 0:
                TaskHost addHost = (TaskHost) target;
                addHost.addToken(token);
                addHost.notifyChanged();
                break;
            case 1:
                TaskHost removeHost = (TaskHost) target;
                removeHost.removeToken(token);
                removeHost.notifyChanged();
                break;
            default:
                TaskHost clearHost = (TaskHost) target;
                clearHost.clear();
                break;
        }
    }
}
