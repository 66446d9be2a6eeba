/*
 * Holds a final-page flag and a success flag, with success false unless given.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge

data class QuizState(val finalPage:Boolean, val success:Boolean = false)
