/*
 * Pairs a part key with the title shown for it.
 */
package com.zenmeria.onboarding.dynamickyc.model

data class RequiredPart(
    val partKey: String,
    val title: String
)
