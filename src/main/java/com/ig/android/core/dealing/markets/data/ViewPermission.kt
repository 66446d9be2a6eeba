/*
 * Lists six view permission values, among them INDETERMINED, NO_FEE and OFF.
 */
package com.ig.android.core.dealing.markets.data

enum class ViewPermission {
    HIDDEN,
    INDETERMINED,
    L1,
    L2,
    NO_FEE,
    OFF
}
