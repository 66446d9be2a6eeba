/*
 * Adds a row only when the key and the value are both non-null and non-empty.
 */
@file:JvmName("MarketInfoModelKt")

package com.ig.android.core.dealing.marketinfo.model

fun ArrayList<InfoModel>.addIfNotEmpty(key: String?, value: String?) {
    if(!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
        add(InfoModel(key, value))
    }
}
