/*
 * Builds the thread named "active-resources", which runs the given task at background priority.
 */
package app.engine;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes the background thread that clears released resources. */
public final class ResourceThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            // This is set inside the new thread because setThreadPriority changes the priority of
            // the calling thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "active-resources");
    }
}
