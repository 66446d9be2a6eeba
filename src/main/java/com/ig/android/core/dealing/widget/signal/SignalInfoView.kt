/*
 * Receives each signal details update from the presenter.
 */
package com.ig.android.core.dealing.widget.signal

import com.ig.android.core.dealing.widget.signal.model.SignalDetails

interface SignalInfoView {
    fun setSignalDetails(signalDetails: SignalDetails)
}
