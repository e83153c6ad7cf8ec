/*
 * ListenerSet event whose kind picks what happens to each TaskHost listener. Kind 0 resets the
 * host. Kind 1 stores extra as the token's Payload, then finishes. Any other kind reports extra,
 * as an Exception, as the token's failure.
 */
package app.dispatch;

import app.model.Payload;
import com.google.android.exoplayer2.util.ListenerSet;

/** Resets a {@link TaskHost}, hands it a payload, or reports a failure, depending on {@code kind}. */
public final class ResultDispatcher implements ListenerSet.Event {

    public final int kind;
    public final TaskHost.TaskToken token;
    public final Object extra;

    public ResultDispatcher(TaskHost.TaskToken token, Object extra, int kind) { this.kind = kind; this.token = token; this.extra = extra; }

    @Override
    public void invoke(Object target) {
        switch (kind) {
            case 0:
                TaskHost resetHost = (TaskHost) target;
                resetHost.reset();
                break;
            case 1:
                // Extra is cast before the host is touched, so a non-Payload extra throws
                // ClassCastException without changing the host.
                Payload payload = (Payload) extra;
                TaskHost payloadHost = (TaskHost) target;
                payloadHost.setPayload(token, payload);
                payloadHost.finish();
                break;
            default:
                Exception error = (Exception) extra;
                TaskHost failHost = (TaskHost) target;
                failHost.fail(token, error);
                break;
        }
    }
}
