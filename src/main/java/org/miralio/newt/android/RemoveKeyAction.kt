/*
 * Holds a mutable key and an Editor lambda that removes it.
 */
package org.miralio.newt.android

import android.content.SharedPreferences.Editor

private class RemoveKeyAction {
  var key: String? = null
  val removeKey: Editor.() -> Unit = { remove(key) }
}
