/*
 * Turns a SignalDuration into its localized display text using Android string resources.
 */
package com.ig.android.core.dealing.widget.signal.model

import android.content.res.Resources
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.widget.signal.model.SignalDuration.INTRADAY
import com.ig.android.core.dealing.widget.signal.model.SignalDuration.LONG_TERM
import com.ig.android.core.dealing.widget.signal.model.SignalDuration.MEDIUM_TERM
import com.ig.android.core.dealing.widget.signal.model.SignalDuration.SHORT_TERM
import javax.inject.Inject

class DurationParser  @Inject constructor(private val resources: Resources) {

    /**
     * The when has a branch for each of the four durations and no else. Adding a SignalDuration
     * value stops this from compiling until it gets a branch.
     */
    fun formatDuration(duration: SignalDuration): String =
     when (duration) {
        INTRADAY -> resources.getString(R.string.signal_intraday)
        SHORT_TERM -> resources.getString(R.string.signal_short_term)
        LONG_TERM -> resources.getString(R.string.signal_long_term)
        MEDIUM_TERM -> resources.getString(R.string.signal_medium_term)
        }
}
