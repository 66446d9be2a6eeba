/*
 * Holds the knockout levels and the chosen level for a levels view. attachView must run first,
 * because it sets both lateinit fields. selectLevel changes the choice, updateView pushes the list
 * and index to the view, and saveState writes the choice back. After detachView, updateView and
 * confirmSelection do nothing.
 */
package com.ig.android.core.dealing.deal.create.knockout

import android.os.Bundle
import javax.inject.Inject

/**
 * Matches the literal key the dialog writes into its arguments, so either the arguments or a saved
 * state can be read.
 */
private const val KEY_SELECTED_LEVEL = "selected_level"

class KnockoutLevelsPresenter @Inject constructor() {

    private lateinit var selectedLevel: String

    private var view: KnockoutLevelsView? = null

    private lateinit var levels: List<String>

    fun detachView() {
        view = null
    }

    fun saveState(outState: Bundle) {
        outState.putString(KEY_SELECTED_LEVEL, selectedLevel)
    }

    fun attachView(
        view: KnockoutLevelsView,
        levels: List<String>,
        bundle: Bundle
    ) {
        this.view = view
        this.levels = levels
        // Throws if the bundle lacks the key.
        selectedLevel = bundle.getString(KEY_SELECTED_LEVEL)!!
    }

    fun selectLevel(level: String) {
        selectedLevel = level
    }

    fun updateView() {
        view?.apply {
            setLevels(levels.toTypedArray())
            // Yields -1 when the level is absent, e.g. levels ["10","20"] with "15".
            setSelectedLevelIndex(levels.indexOf(selectedLevel))
        }
    }

    fun confirmSelection() {
        val view = view ?: return

        view.notifyLevelSelected(selectedLevel)
        view.finish()
    }
}
