/*
 * Opens a private SharedPreferences file named storeName and wraps it, so stores created with the
 * same name share one file.
 */
package org.miralio.newt.android

import android.content.Context
import android.content.Context.MODE_PRIVATE
import org.miralio.newt.sdk.KeyValueStore
import org.miralio.newt.sdk.KeyValueStoreFactory

class SharedPrefsKeyValueStoreFactory(private val context: Context) : KeyValueStoreFactory {
  override fun create(storeName: String): KeyValueStore =
      SharedPrefsKeyValueStore(context.getSharedPreferences(storeName, MODE_PRIVATE))
}
