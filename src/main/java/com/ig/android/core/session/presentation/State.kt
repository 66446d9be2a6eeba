/*
 * @Parcelize generates the Parcelable code, so these three flags can be stored in a Bundle.
 */
package com.ig.android.core.session.presentation

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class State(
    val resultReceived: Boolean,
    val savedCredentialsCheckboxSupported: Boolean,
    val savedCredentialsCheckboxVisible: Boolean
) : Parcelable
