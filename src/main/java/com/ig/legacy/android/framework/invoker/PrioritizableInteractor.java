/*
 * Exposes a task's scheduling priority and a description naming the task.
 */
package com.ig.legacy.android.framework.invoker;

public interface PrioritizableInteractor {
    int getPriority();
    String getDescription();
}
