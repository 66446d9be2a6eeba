/*
 * Display rows for the requirements list. A Document row carries its source document plus
 * precomputed click, comment, icon and status values. A Category row carries header text, a
 * divider flag and an HTML note.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zenmeria.onboarding.dynamickyc.model.RequiredDocument

sealed class Requirement {

  data class Document(
    val requiredDocument: RequiredDocument,
    val clickable: Boolean,
    val htmlTitle: String,
    val displayComment: Boolean,
    @DrawableRes val iconRes: Int,
    val statusVisible: Boolean,
    @StringRes val statusTextRes: Int,
    @AttrRes val statusColorAttr: Int
  ) : Requirement()

  data class Category(
    val displayDivider: Boolean,
    val title: String,
    val noteVisible: Boolean,
    val htmlNote: String
  ) : Requirement()
}
