/*
 * Bottom sheet that lets the user pick a day, week or month calendar view. newInstance stores the
 * current type in the arguments. onViewCreated injects the fragment, passes that type to the
 * presenter so it highlights the matching icon, and sends each row's debounced clicks to the
 * presenter. The presenter stores the choice and dismisses the sheet. onDestroyView ends the click
 * subscriptions and detaches the presenter.
 */
package com.ig.legacy.economiccalendar.econ

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.ExpandedBottomSheetDialogFragment
import com.ig.legacy.R
import com.ig.legacy.economiccalendar.di.EconomicCalendarComponentHolder
import com.ig.legacy.economiccalendar.econ.list.EconomicCalendarViewType.DAY
import com.ig.legacy.economiccalendar.econ.list.EconomicCalendarViewType.MONTH
import com.ig.legacy.economiccalendar.econ.list.EconomicCalendarViewType.WEEK
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class EconomicCalendarFilterDialogFragment
    : ExpandedBottomSheetDialogFragment(), EconomicCalendarFilterDialogView {

    companion object {
        @JvmStatic
        fun newInstance(currentFilterType: String): EconomicCalendarFilterDialogFragment =
                EconomicCalendarFilterDialogFragment().apply {
                    // Copies any existing arguments before adding the key; a new fragment has
                    // none, so this starts from an empty bundle.
                    arguments = Bundle(arguments ?: Bundle.EMPTY).apply {
                        putString("current_filter_type", currentFilterType)
                    }
                }
    }

    private val currentFilterType: String by lazy {
        // Throws if the fragment was built without newInstance; the string must be an
        // EconomicCalendarViewType constant name, or the presenter's valueOf fails.
        arguments!!.getString("current_filter_type")!!
    }

    private val disposables = CompositeDisposable()

    @Inject
    lateinit var presenter: EconomicCalendarFilterDialogPresenter

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_economic_calendar_filter_drawer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before attachView, because presenter is lateinit and reading it
        // earlier throws.
        EconomicCalendarComponentHolder.getComponent(activity!!).injectFilterDialogFragment(this)
        presenter.attachView(this, currentFilterType)

        val dayDrawerItem = view.findViewById<LinearLayout>(R.id.dayDrawerItem)
        // Each click subscription goes into disposables so it ends together with the view.
        dayDrawerItem.debouncedClicks().subscribe { presenter.onItemClicked(DAY) }
                .addTo(disposables)

        val weekDrawerItem = view.findViewById<LinearLayout>(R.id.weekDrawerItem)
        weekDrawerItem.debouncedClicks().subscribe { presenter.onItemClicked(WEEK) }
                .addTo(disposables)

        val monthDrawerItem = view.findViewById<LinearLayout>(R.id.monthDrawerItem)
        monthDrawerItem.debouncedClicks().subscribe { presenter.onItemClicked(MONTH) }
                .addTo(disposables)
    }

    override fun highlightDayIcon() {
        // requireView succeeds here because attachView runs inside onViewCreated, after the view
        // has been created.
        requireView().findViewById<ImageView>(R.id.dayDrawerIcon).changeVisibility(true)
    }

    override fun highlightWeekIcon() {
        requireView().findViewById<ImageView>(R.id.weekDrawerIcon).changeVisibility(true)
    }

    override fun highlightMonthIcon() {
        requireView().findViewById<ImageView>(R.id.monthDrawerIcon).changeVisibility(true)
    }

    override fun onDestroyView() {
        // Clearing before super ends the clicks first; clearView leaves the presenter without a
        // reference to this fragment once its view is gone.
        disposables.clear()
        presenter.clearView()
        super.onDestroyView()
    }
}
