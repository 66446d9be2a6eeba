/*
 * A preference whose summary can wrap to 100 lines. It raises maxLines on the summary TextView
 * each time the row is bound, and the JvmOverloads constructors let the XML inflater create it.
 */
package com.ig.android.core.dealing.settings.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

class LongSummaryPreference @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : Preference(context, attrs, defStyle) {

    override fun onBindViewHolder(holder: PreferenceViewHolder?) {
        super.onBindViewHolder(holder)
        // The safe cast skips a null holder or a non-TextView summary.
        val summaryView = holder?.findViewById(android.R.id.summary) as? TextView
        summaryView?.maxLines = 100
    }
}
