package com.zenmeria.onboarding.professionalstatus.presentation

/**
 * The upgrade-to-professional bar as its presenter drives it.
 */
interface UpgradeBarView {
    fun onLoadFailed()
    fun openForm(url: String)
    fun showNoConnection()
    fun showInProgressState()
    fun setLabel(label: String)
    fun show()
}
