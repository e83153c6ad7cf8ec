package closing;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a resource at the end of a use block (Kotlin's closeFinally, which is internal to the Kotlin library):
 * with a failure, a failure of close() is attached to it as suppressed; without one, close() failures are thrown.
 */
public final class Closeables {

    private Closeables() {
    }

    public static void closeSuppressed(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        // With no earlier failure, a close() failure is thrown. With one, it is attached as
        // suppressed so the original failure stays the one that propagates.
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
