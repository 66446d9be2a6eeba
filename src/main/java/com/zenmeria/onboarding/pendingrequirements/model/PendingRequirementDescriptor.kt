/*
 * The title and description pair that PendingRequirementDescriptorVisitor builds for a
 * requirement.
 */
package com.zenmeria.onboarding.pendingrequirements.model

data class PendingRequirementDescriptor(
    val title: String,
    val description: String
)
