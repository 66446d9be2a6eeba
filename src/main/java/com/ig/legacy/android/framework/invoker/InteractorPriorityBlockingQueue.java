/*
 * Orders queued tasks by the priority carried by PriorityRunnableFutureDecorated, taking the
 * lowest value first.
 */
package com.ig.legacy.android.framework.invoker;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;

public class InteractorPriorityBlockingQueue extends PriorityBlockingQueue<Runnable> {

    public InteractorPriorityBlockingQueue(int initialCapacity) {
        super(initialCapacity, new Comparator<Runnable>() {
            @Override
            public int compare(Runnable lhs, Runnable rhs) {
                boolean lhsIsDecorated = lhs instanceof PriorityRunnableFutureDecorated;
                boolean rhsIsDecorated = rhs instanceof PriorityRunnableFutureDecorated;
                if (!lhsIsDecorated && !rhsIsDecorated) {
                    return 0;
                }
                if (lhsIsDecorated) {
                    // Two decorated tasks compare by priority, so priority 1 runs before 5. A
                    // decorated task sorts after an undecorated one. Undecorated tasks compare
                    // equal, leaving their relative order unspecified.
                    return rhsIsDecorated ? Integer.valueOf(((PriorityRunnableFutureDecorated) lhs).getPriority())
                            .compareTo(Integer.valueOf(((PriorityRunnableFutureDecorated) rhs).getPriority())) : 1;
                }
                return -1;
            }
        });
    }

}
