package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.widget.incremental.IncrementalView
import io.reactivex.Observable

/**
 * Adds the stop-type stream that selects the minimum distance, and the toggle for showing the
 * plus and minus buttons.
 */
interface IncrementalStopLimitView : IncrementalView {
    fun stopTypes(): Observable<StopType>
    fun setButtonsVisible(visible: Boolean)
}
