package com.ig.android.core.session.presentation

/**
 * Title and message of one login error dialog.
 */
data class ErrorMessage(
    val title: String,
    val message: String
)
