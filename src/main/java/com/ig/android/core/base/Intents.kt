/*
 * Builds a dial intent for a phone number, or returns null when no activity handles ACTION_DIAL.
 */
package com.ig.android.core.base

import android.content.Context
import android.content.Intent
import android.net.Uri

fun createDialIntent(
    phoneNumber: String,
    context: Context
) = Intent(Intent.ACTION_DIAL).let {
    // Resolution is checked before the tel: data is attached.
    if (it.resolveActivity(context.packageManager) != null) {
        it.apply {
            data = Uri.parse("tel:$phoneNumber")
        }
    } else {
        null
    }
}
