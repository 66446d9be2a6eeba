package com.zenmeria.onboarding.helpguide.presentation

/**
 * The help guide survey's answers: would like to see more, found it useful, and suggestions.
 */
data class Feedback(
    val firstAnswer: BinaryAnswer,
    val secondAnswer: BinaryAnswer,
    val comment: String
)
