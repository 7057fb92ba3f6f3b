package lib.tracing;

import androidx.tracing.Trace;

public final class TracingState {

    /** Whether system tracing is on, so trace sections are worth writing. */
    public static boolean isEnabled() {
        // Checked first so unused trace section names are never built.
        return Trace.isEnabled();
    }
}
