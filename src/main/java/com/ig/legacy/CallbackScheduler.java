/*
 * Abstraction for handing a Runnable callback to an implementation-chosen scheduling mechanism.
 */
package com.ig.legacy;

public interface CallbackScheduler {

  public void schedule(Runnable target);
}
