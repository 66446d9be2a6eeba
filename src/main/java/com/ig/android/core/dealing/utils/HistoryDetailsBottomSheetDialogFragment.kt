/*
 * Shows a titled report of label/value pairs in an expanded bottom sheet. newInstance packs the
 * title, optional icon and report into the arguments. Once the view exists, onViewCreated hands
 * them to a presenter, which calls setTitle, setIcon and setMessageProvider to fill the views. The
 * close button dismisses through the presenter, and onDestroyView detaches the presenter so it
 * stops holding the destroyed view.
 */
package com.ig.android.core.dealing.utils

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ig.android.core.base.FragmentArgsDelegate
import com.ig.android.core.base.dialog.ExpandedBottomSheetDialogFragment
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.format.ReportFormatter
import com.ig.core.android.commons.view.setDrawables

class HistoryDetailsBottomSheetDialogFragment : ExpandedBottomSheetDialogFragment(), ReportBottomSheetView {
    private val titleDelegate = FragmentArgsDelegate.create { getString("title")!! }
    private val iconResIdDelegate = FragmentArgsDelegate.create { getInt("icon") }
    /**
     * Unchecked cast; newInstance stores the report as an ArrayList so that it is Serializable.
     */
    private val reportDelegate = FragmentArgsDelegate.create { getSerializable("report") as List<Pair<String, String>> }

    private val title: String by titleDelegate
    private val iconResId: Int? by iconResIdDelegate
    private val report: List<Pair<String, String>> by reportDelegate

    private lateinit var presenter: HistoryDetailsBottomSheetPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_history_details_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter = HistoryDetailsBottomSheetPresenter(ReportFormatter())
        // Must run after inflation, because attach writes into the views at once through
        // requireView.
        presenter.attach(this, title, iconResId, report)

        // Lets a long report scroll inside the TextView.
        requireView().findViewById<TextView>(R.id.reportView).movementMethod = ScrollingMovementMethod()
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            presenter.dismiss()
        }
    }

    override fun setTitle(title: String) {
        requireView().findViewById<TextView>(R.id.reportTitle).text = title
    }

    override fun setMessageProvider(command: (context: Context) -> CharSequence) {
        // The presenter supplies a function rather than text, so formatting runs with this
        // fragment's context.
        requireView().findViewById<TextView>(R.id.reportView).text = command.invoke(requireContext())
    }

    override fun setIcon(@DrawableRes iconResId: Int) {
        requireView().findViewById<TextView>(R.id.reportTitle).setDrawables(iconResId)
    }

    override fun onDestroyView() {
        presenter.clearView()

        super.onDestroyView()
    }

    companion object {

        fun newInstance(
            title: String,
            @DrawableRes iconResId: Int?,
            report: List<Pair<String, String>>
        ): HistoryDetailsBottomSheetDialogFragment = HistoryDetailsBottomSheetDialogFragment().apply {
            // Copies any existing arguments and adds the report keys; the icon key is set only
            // when an icon is given.
            arguments = Bundle(arguments ?: Bundle.EMPTY).apply {
                putString("title", title)
                iconResId?.let { putInt("icon", iconResId) }
                putSerializable("report", ArrayList(report))
            }
        }
    }
}
