/*
 * Collects small helpers: two named engine tokens, building a resource from an execution context,
 * converting density-independent pixels to whole pixels, and guarded platform trace sections.
 * beginSection and endSection must be called in matching pairs on the same thread. Both do nothing
 * below API 18.
 */
package app.core;

import android.content.res.Resources;
import android.os.Build;
import android.os.Trace;

import compat.BuildInfo;

import contexts.ExecutionContext;

import engine.ContextResource;
import engine.EngineResource;

import kotlin.jvm.internal.Intrinsics;

import tasks.Resource;
import tasks.Task;
import tasks.TaskImpl;

public final class TraceUtils {
    public static final EngineResource conditionFalse = new EngineResource("CONDITION_FALSE");
    public static final EngineResource resumeToken = new EngineResource("RESUME_TOKEN");

    public static final Resource createResource(ExecutionContext scope) {
        // Adds a fresh task when the context does not carry one yet.
        ExecutionContext context = scope.get(Task.Key.INSTANCE) == null
                ? scope.plus(new TaskImpl(null)) : scope;
        return new ContextResource(context);
    }

    public static final int dpToPx(float dp) {
        Resources resources = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(resources, "Resources.getSystem()");
        // Rounds to the nearest pixel by adding 0.5 before truncation, using the system display
        // density. For example, 10 dp at density 2.625 gives 26.25 + 0.5, which truncates to 26.
        return (int)(dp * resources.getDisplayMetrics().density + 0.5F);
    }

    public static void beginSection(String event) {
        // The Trace API exists only from API 18 onward.
        if (BuildInfo.SDK_VERSION >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(event);
        }
    }

    public static void endSection() {
        if (BuildInfo.SDK_VERSION >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }
}
