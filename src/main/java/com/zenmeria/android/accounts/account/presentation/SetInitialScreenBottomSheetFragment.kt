/*
 * Bottom sheet that lets the user choose which Screen opens first for the current account.
 * onCreate injects the fields from the activity's accounts component, so they are ready when
 * onViewCreated attaches the presenter. The presenter then calls showOptions and then
 * showSelected. Each option is an inflated TextView tagged with its Screen. Tapping one moves the
 * check mark to it and saves the screen, after which the presenter dismisses the sheet.
 * onDestroyView detaches this view from the presenter.
 */
package com.zenmeria.android.accounts.account.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ig.android.core.base.dialog.ExpandedBottomSheetDialogFragment
import com.ig.core.android.commons.view.setDrawables
import com.zenmeria.android.accounts.AccountsBottomNavigationEnabledProvider
import com.zenmeria.android.accounts.R
import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import com.zenmeria.android.accounts.di.AccountsComponentHolder
import com.zenmeria.android.accounts.settings.Screen
import javax.inject.Inject

class SetInitialScreenBottomSheetFragment : ExpandedBottomSheetDialogFragment(), SetInitialScreenView {

    @Inject
    lateinit var presenter: SetInitialScreenPresenter

    @Inject
    lateinit var accountInfoProvider: AccountInfoProvider

    @Inject
    lateinit var bottomNavigationEnabledProvider: AccountsBottomNavigationEnabledProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because presenter and both providers are lateinit and
        // throw if they are read before injection.
        AccountsComponentHolder.componentFor(requireActivity()).injectSetInitialScreenBottomSheetFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_bottom_sheet_set_initial_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)

        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            presenter.close()
        }
    }

    override fun showSelected(screen: Screen) {
        // Finds the option by its Screen tag, so it relies on showOptions having added the tagged
        // rows first, which the presenter's attach order ensures.
        val selectedOption = requireView().findViewById<LinearLayout>(R.id.root).findViewWithTag<TextView>(screen)
        markSelected(selectedOption)
    }

    override fun showOptions(options: Array<Screen>) {
        val optionsList = mutableListOf<TextView>()
        options.forEach { screen ->
            val optionView = layoutInflater
                .inflate(
                    R.layout.layout_initial_screen_option,
                    requireView().findViewById<LinearLayout>(R.id.root),
                    false
                ) as TextView
            // The label depends on the account type and on whether bottom navigation is enabled,
            // so the same Screen can show different text.
            optionView.setText(screen.nameId(accountInfoProvider.accountType, bottomNavigationEnabledProvider.isBottomNavigationEnabled()))
            optionView.tag = screen
            // optionsList is captured by the listener and is full by the time any tap happens, so
            // the tap resets the drawables of every option before it checks this one.
            optionView.setOnClickListener { view ->
                optionsList.forEach { option -> option.setDrawables() }
                markSelected(optionView)
                // The Screen is read back from the tag. The presenter stores it for the account
                // and dismisses the sheet.
                presenter.saveScreen(view.tag as Screen)
            }
            optionsList.add(optionView)
            requireView().findViewById<LinearLayout>(R.id.root).addView(optionView)
        }
    }

    /**
     * Only the check icon is passed. The other three drawable slots get 0.
     */
    private fun markSelected(view: TextView) = view.setDrawables(0, 0, R.drawable.ic_check_24dp, 0)

    override fun onDestroyView() {
        // Clears the presenter's reference before the view is torn down, so later dismiss calls do
        // nothing instead of reaching a destroyed view.
        presenter.clearView()
        super.onDestroyView()
    }
}
