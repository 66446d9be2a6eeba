/*
 * Pushes the title, optional icon and formatted report into a ReportBottomSheetView on attach, and
 * holds the view only until clearView, so a dismiss after that does nothing.
 */
package com.ig.android.core.dealing.utils

import androidx.annotation.DrawableRes
import com.ig.android.core.dealing.format.ReportFormatter

class HistoryDetailsBottomSheetPresenter(private val reportFormatter: ReportFormatter) {
    private var view: ReportBottomSheetView? = null

    fun clearView() {
        this.view = null
    }

    fun attach(view: ReportBottomSheetView, title: String, @DrawableRes iconResId: Int?, report: List<Pair<String, String>>) {
        this.view = view

        view.setTitle(title)
        iconResId?.let { view.setIcon(iconResId) }

        // Formatting is put off until the view supplies a Context.
        view.setMessageProvider { context ->
            reportFormatter.formatReport(report, context)
        }
    }

    fun dismiss() {
        view?.dismiss()
    }
}
