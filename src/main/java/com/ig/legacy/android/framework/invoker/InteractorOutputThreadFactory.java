/*
 * Names each new thread "InteractorInvoker" followed by the runnable's toString, so pool threads
 * can be told apart.
 */
package com.ig.legacy.android.framework.invoker;

import java.util.concurrent.ThreadFactory;

public class InteractorOutputThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "InteractorInvoker" + r.toString());
    }
}
