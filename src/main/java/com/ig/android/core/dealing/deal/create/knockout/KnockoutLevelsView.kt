package com.ig.android.core.dealing.deal.create.knockout

/**
 * Picker dialog contract driven by KnockoutLevelsPresenter.
 */
interface KnockoutLevelsView {
    fun notifyLevelSelected(level: String)
    fun setLevels(levels: Array<String>)
    /**
     * Called after notifyLevelSelected so the listener sees the choice before dismissal.
     */
    fun finish()

    /**
     * Requests the view to highlight a particular level.
     *
     * When multiple levels are displayed in the Dialog, we are only highlighting 1 of these.
     *
     * @param index the index of the level to highlight.
     */
    fun setSelectedLevelIndex(index: Int)
}
