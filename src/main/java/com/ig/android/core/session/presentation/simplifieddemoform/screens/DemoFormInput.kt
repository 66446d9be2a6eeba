/*
 * Parcelable holder for the demo form's entries; every field is nullable and mutable, so each
 * screen fills in its own field in place.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DemoFormInput(
    var forename: String? = null,
    var surname: String? = null,
    var email: String? = null,
    var password: String? = null,
    var username: String? = null,
    var phoneNumber: String? = null
) : Parcelable
