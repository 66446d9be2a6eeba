/*
 * Treats two null stops as equal and one null as unequal; otherwise it uses Stop equality.
 */
package com.ig.android.core.dealing.utils

import com.ig.android.core.dealing.data.Stop

internal object StopComparator {

  fun areEqual(first: Stop?, second: Stop?): Boolean =
      if (first == null && second == null) {
        true
      } else {
        when (first) {
          null -> false
          else -> first == second
        }
      }

}
