package com.ig.android.core.dealing.utils

import io.reactivex.disposables.Disposable

/**
 * The returned Disposable lets callers cancel the refresh they triggered.
 */
interface Refreshable {
  /**
   * Method to enforce subscribing resource to refresh its data.
   */
  fun refresh(): Disposable
}
