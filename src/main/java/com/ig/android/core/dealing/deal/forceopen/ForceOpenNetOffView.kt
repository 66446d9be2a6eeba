/*
 * Callbacks that set the force-open chooser's selection and visibility.
 */
package com.ig.android.core.dealing.deal.forceopen

interface ForceOpenNetOffView {

    fun selectForceOpen()

    fun selectNetOff()

    fun setNetOffForceOpenChooserVisibility(visible: Boolean)
}
