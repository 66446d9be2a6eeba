package com.ig.android.core.dealing.deal

import android.view.View

/**
 * Hook for extra changes to a deal screen view.
 */
interface DealScreenDecorator {
  /**
   * Applies further changes to the given screen [view]
   */
  fun decorate(view: View)
}
