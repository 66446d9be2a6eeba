/*
 * Hosts the edit-book-cost button for one instrument epic and is the view that
 * EditBookCostPresenter drives. Dependencies are injected in onCreate. The presenter is attached
 * in onViewCreated, once the layout exists, and detached in onDestroyView, so its click and
 * connection subscriptions last only as long as the view hierarchy. The epic is passed from
 * newInstance through the fragment arguments to the dialog opened on click.
 */
package com.ig.legacy.android.ui.tab.stockbroking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ig.android.core.base.FragmentArgsDelegate
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.Linking
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.legacy.R
import com.ig.legacy.android.dialog.EditBookCostDialogFragment
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.EditBookCostDialogFragmentViewType
import com.ig.legacy.stockbroking.di.StockbrokingComponentHolder
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_edit_book_cost.*

class EditBookCostFragment : Fragment(), EditBookCostViewFragmentView {

    @Inject
    lateinit var presenter: EditBookCostPresenter

    // Read lazily from the arguments. The non-null assertion throws if the fragment was built
    // without the key that newInstance puts there.
    private val epic: String by FragmentArgsDelegate { it.getString("key_epic")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_edit_book_cost, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching after inflation is required because the presenter subscribes at once to clicks
        // on the editBookCost view.
        presenter.attach(this)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    private fun injectDependencies() {
        activity!!.let {
            StockbrokingComponentHolder.getComponent(it).inject(this)
        }
    }

    override fun showEditBookCostDialog() =
            EditBookCostDialogFragment.newInstance(epic).show(EditBookCostDialogFragmentViewType.EDIT_BOOK_COST_SCREEN,
                    childFragmentManager, EditBookCostDialogFragment.TAG)

    override fun setEditBookCostEnabled(enabled: Boolean) {
        // Using isActivated instead of isEnabled keeps the button clickable while offline, so the
        // presenter can answer a click with the no-internet dialog.
        editBookCost.isActivated = enabled
    }

    override fun editBookCostClicks(): Observable<Unit> =
            editBookCost.debouncedClicks()

    override fun showNoInternetError() {
        val dialog = SingleActionDialogFragment.newInstance(
                tag = "edit_book_cost_error_dialog",
                title = getString(R.string.error_no_internet_connection_title),
                message = getString(R.string.error_no_internet_connection_message),
                linking = Linking.WithoutLinkifying,
                positiveButtonText = getString(R.string.ok))
        dialog.show(childFragmentManager)
    }

    companion object {
        /**
         * Stores the epic under the same key that the epic delegate reads.
         */
        fun newInstance(epic: String) = EditBookCostFragment().apply { arguments = Bundle(arguments ?: Bundle.EMPTY).apply { putString("key_epic", epic) } }
    }
}
