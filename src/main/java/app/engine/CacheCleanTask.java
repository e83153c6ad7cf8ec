/*
 * Loops until the tracker's shutdown flag is set, blocking on its reference queue and passing
 * every reference it removes to deactivate.
 */
package app.engine;

/** Deactivates each resource whose weak reference the garbage collector has cleared. */
public final class CacheCleanTask implements Runnable {

    private final ActiveResourceTracker tracker;

    public CacheCleanTask(ActiveResourceTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        while (!tracker.shutdown) {
            try {
                tracker.deactivate((ActiveResourceTracker.ResourceWeakRef) tracker.refQueue.remove());
            } catch (InterruptedException e) {
                // The interrupt flag is restored before returning, so code further up the stack
                // still sees it.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
