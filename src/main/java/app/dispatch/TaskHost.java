package app.dispatch;

import app.model.Payload;

// The listener that the TaskHost events (ActionCallback, ResultDispatcher and the like, ExoPlayer ListenerSet.Event) are sent to; each event calls one of these.
public interface TaskHost {

    // Names the task (the media period) an event is about; nothing reads a member of it.
    final class TaskToken {
    }

    void render();

    void refresh();

    void hide();

    void addToken(TaskToken token);

    void removeToken(TaskToken token);

    void notifyChanged();

    void clear();

    void setFlag(TaskToken token, boolean flag);

    void setPosition(TaskToken token, int position);

    /**
     * Gets only one long of an event. A second long is never passed here.
     */
    void setRange(TaskToken token, int value, long start);

    void setResult(TaskToken token, Object result);

    void setWidth(TaskToken token, int width);

    void complete(TaskToken token);

    /**
     * ResultDispatcher kind 1 calls this right after setPayload.
     */
    void finish();

    /**
     * Takes no token, so it applies to the whole host.
     */
    void reset();

    void setPayload(TaskToken token, Payload payload);

    void fail(TaskToken token, Exception error);
}
