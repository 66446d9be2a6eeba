package com.zenmeria.onboarding.flags.presentation

/**
 * Hears which language of the language sheet was picked.
 */
interface ChooserListener {
    fun onLanguageChosen(position: Int)
}
