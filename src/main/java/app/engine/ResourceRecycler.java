package app.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

public final class ResourceRecycler {
    public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleMessageCallback());
    public boolean isRecycling;

    // Recycles at once, unless a recycle is already running or it is forced; then it is posted to the main thread
    public final synchronized void recycleResource(Resource<?> resource, boolean forceNextFrame) {
        if (isRecycling || forceNextFrame) {
            handler.obtainMessage(1, resource).sendToTarget();
        } else {
            isRecycling = true;
            resource.recycle();
            isRecycling = false;
        }
    }

    public static final class RecycleMessageCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            if (message.what == 1) {
                ((Resource<?>) message.obj).recycle();
                return true;
            } else {
                return false;
            }
        }
    }
}
