/*
 * Lists the rules a username can fail locally, each tied to one requirement row.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.username

sealed class LocalValidationError {
  object InvalidSize : LocalValidationError()
  object InvalidChars : LocalValidationError()
}
