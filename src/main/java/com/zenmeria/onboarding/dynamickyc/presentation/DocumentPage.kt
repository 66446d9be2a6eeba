/*
 * Holds the display state of one upload page. It is Parcelable so it can travel in a Bundle, and a
 * null imageUri means nothing has been captured yet.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DocumentPage(
    val key: String,
    val descriptionVisible: Boolean,
    val description: String,
    val addImageVisible: Boolean,
    val retakeVisible: Boolean,
    val capturedBackground: Boolean,
    val imageUri: String? = null
) : Parcelable
