/*
 * Formats the part of a stack trace that follows the last frame matching a class-name prefix and
 * runs up to the first android.app frame, with one "at" line per frame.
 */
package com.ig.lightstreamer;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StackTracePrinter {

    private final String classNamePrefix;
    private List<StackTraceElement> stackTrace;

    public StackTracePrinter(@NonNull String classNamePrefix,
                             @NonNull StackTraceElement[] stackTrace) {
        this.classNamePrefix = classNamePrefix;
        this.stackTrace = new ArrayList<>(Arrays.asList(stackTrace));
    }

    private Range getTrimRange() {
        // Default to skip class names from this pkg and android pkg classes.
        int startIndex = 0;
        // With no android.app frame, the trimmed trace runs through the last frame.
        int endIndex = stackTrace.size() - 1;

        // Prefix matches keep overwriting startIndex, so the last match before any android.app
        // frame wins, and the loop stops at the first android.app frame, which is kept. For
        // example, frames [getStackTrace, Notifier, Notifier, Caller, android.app.Activity, X]
        // give Range(3, 5), which is Caller and Activity.
        for (int i = 0; i < stackTrace.size(); i++) {
            String className = stackTrace.get(i).getClassName();
            if (className.startsWith(classNamePrefix)) {
                startIndex = i;
            }

            if (className.startsWith("android.app.")) {
                endIndex = i;
                break;
            }
        }

        // Both ends shift by one: start skips the matched frame, and end is exclusive for subList;
        // with no prefix match, frame 0 is skipped.
        return new Range(startIndex + 1, endIndex + 1);
    }

    private List<StackTraceElement> getTrimmedStackTrace() {
        Range trimRange = getTrimRange();
        return stackTrace.subList(trimRange.start, trimRange.end);
    }

    public String toFormattedString() {
        StringBuilder formattedStackTrace = new StringBuilder();
        for (StackTraceElement se : getTrimmedStackTrace()) {
            formattedStackTrace.append("\n    at ").append(se.toString());
        }
        return formattedStackTrace.toString();
    }

    private static class Range {
        private final int start;
        private final int end;

        Range(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
