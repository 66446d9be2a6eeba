/*
 * Keeps the order-preview flag in SharedPreferences under one fixed key, defaulting to true, and
 * exposes its changes through an Observable built once at construction.
 */
package com.ig.android.core.dealing.settings

import android.content.SharedPreferences
import com.ig.android.core.base.preferenceChangesWithCache
import io.reactivex.Observable
import javax.inject.Inject

class MtfDealPreferenceStorage @Inject constructor(private val sharedPreferences: SharedPreferences) {
  val showOrderPreviewSupplier = { sharedPreferences.getBoolean("showOrderPreview", true) }
  private val showOrderPreview = sharedPreferences.preferenceChangesWithCache("showOrderPreview",
          showOrderPreviewSupplier)

  fun observeShowOrderPreview() = showOrderPreview
  fun setShowOrderPreview(value: Boolean) {
    sharedPreferences.edit().putBoolean("showOrderPreview", value).apply()
  }
}
