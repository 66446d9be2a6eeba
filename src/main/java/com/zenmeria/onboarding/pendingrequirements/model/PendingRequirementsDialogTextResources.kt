/*
 * Holds the four display strings of a pending-requirements dialog.
 */
package com.zenmeria.onboarding.pendingrequirements.model

data class PendingRequirementsDialogTextResources(
        val title: String,
        val message: String,
        val positiveButtonText: String,
        val negativeButtonText: String
)
