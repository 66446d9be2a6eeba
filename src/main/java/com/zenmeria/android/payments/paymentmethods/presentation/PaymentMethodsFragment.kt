/*
 * Shows the list of deposit or withdrawal methods inside PaymentMethodsContainerFragment and
 * serves as the view that PaymentMethodsPresenter drives. show either reuses the instance
 * registered under its tag, rewriting its arguments and unwinding the back stack, or puts a new
 * instance into the container. In onViewCreated the fragment injects itself from the component
 * held for its parent, wires the list to the injected adapter and attaches the presenter. It then
 * clears the navigate-to-default flag so that flag only counts once. Child fragments for errors,
 * method removal, verification and available funds are added or removed as the presenter toggles
 * them.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.di.PaymentMethodComponent
import com.zenmeria.android.payments.di.PaymentMethodComponentHolder
import com.zenmeria.android.payments.di.PaymentMethodRemoverInjector
import com.zenmeria.android.payments.di.PaymentMethodRemoverInjectorContainer
import com.zenmeria.android.payments.subscription.presentation.AvailableToWithdrawFragment
import com.zenmeria.android.payments.verification.presentation.VerificationForWithdrawalsFragment
import com.ig.android.core.base.BundleState
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.error.ErrorFragmentType
import kotlinx.android.synthetic.main.fragment_payment_methods.*
import javax.inject.Inject

class PaymentMethodsFragment : PagerVisibilityAwareFragment(), PaymentMethodsView, PaymentMethodRemoverInjectorContainer {

    companion object {

        /**
         * Tag under which show registers the instance and later finds it again.
         */
        private const val TAG = "payment_methods_fragment_tag"
        private const val EXTRA_PAYMENT_METHOD = "payment_method_arg"
        private const val EXTRA_NAVIGATE_TO_DEFAULT = "navigate_to_default_arg"

        /**
         * containerViewId is used only when no tagged instance exists; an existing one stays in
         * the container it was added to.
         */
        fun show(fragmentManager: FragmentManager, @IdRes containerViewId: Int, paymentMethod: PaymentMethod, navigateToDefault: Boolean) {
            if (fragmentManager.hasFragmentByTag(TAG)) {
                // Already added: update its arguments and return to it
                fragmentManager.findFragmentByTag(TAG)?.putArguments(paymentMethod, navigateToDefault)
                // Popping with a null name and POP_BACK_STACK_INCLUSIVE unwinds every back-stack
                // entry, so anything pushed over the list is removed.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                val paymentMethodsFragment = PaymentMethodsFragment()
                paymentMethodsFragment.putArguments(paymentMethod, navigateToDefault)
                // replace without addToBackStack makes the list the base of the container, which
                // is what the inclusive pop in the other branch returns to.
                fragmentManager.beginTransaction().replace(containerViewId, paymentMethodsFragment, TAG).commit()
            }
        }

        private fun Fragment.putArguments(paymentMethod: PaymentMethod, navigateToDefault: Boolean) {
            // Copying the current arguments keeps any other keys, and Bundle.EMPTY covers a
            // fragment that has no arguments yet.
            val fragmentArguments = Bundle(arguments ?: Bundle.EMPTY)
            fragmentArguments.putSerializable(EXTRA_PAYMENT_METHOD, paymentMethod)
            fragmentArguments.putBoolean(EXTRA_NAVIGATE_TO_DEFAULT, navigateToDefault)
            arguments = fragmentArguments
        }

    }

    @Inject
    lateinit var adapter: PaymentMethodsAdapter

    @Inject
    lateinit var presenter: PaymentMethodsPresenter

    private var editMenuItem: MenuItem? = null

    /**
     * Hands out the same component as paymentMethodComponent, so remover injection uses the
     * parent's graph.
     */
    override fun paymentMethodRemoverInjector(): PaymentMethodRemoverInjector = paymentMethodComponent

    /**
     * The !! throws if arguments were never set, and only show sets both keys.
     */
    private val navigateToDefault: Boolean
        get() = arguments!!.getBoolean(EXTRA_NAVIGATE_TO_DEFAULT)

    private val paymentMethodArg: PaymentMethod
        get() = arguments!!.getSerializable(EXTRA_PAYMENT_METHOD) as PaymentMethod

    /**
     * A null parent fails on !!, and a parent of another type fails the cast; each access asks the
     * holder again instead of caching.
     */
    val paymentMethodComponent: PaymentMethodComponent
        get() = PaymentMethodComponentHolder.forFragment(parentFragment!! as PaymentMethodsContainerFragment)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_payment_methods, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.payment_methods_menu, menu)
        // Kept so that setEditMode and setPaymentMethodRemoverVisible can change it later; both do
        // nothing while it is still null.
        editMenuItem = menu.findItem(R.id.edit_payment_methods)
        // The presenter is told only after editMenuItem is assigned, so any view calls it makes in
        // response find the item.
        presenter.onOptionsMenuCreated()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        injectDependencies()
        // The layout manager and adapter are set before attachView, because the presenter may push
        // items into the adapter right away.
        paymentMethodsList.layoutManager = LinearLayoutManager(paymentMethodsList.context)
        paymentMethodsList.adapter = adapter
        // The restored bundle is wrapped so the presenter reads back what saveState wrote.
        presenter.attachView(this, paymentMethodArg, navigateToDefault, BundleState(savedInstanceState))
        // The default method opens only the first time: coming back from it shows the list.
        putArguments(paymentMethodArg, navigateToDefault = false)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Injected in onViewCreated, so presenter is ready when onCreateOptionsMenu calls it.
        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes into the same bundle that a later onViewCreated hands back as
        // savedInstanceState.
        presenter.saveState(BundleState(outState))
    }

    override fun setTitle(title: String) {
        // activity!! throws if the presenter sets a title while the fragment is not attached.
        activity!!.title = title
    }

    override fun setProgressVisible(visible: Boolean) {
        progressBar.changeVisibility(visible)
    }

    override fun setEditMode(editMode: Boolean) {
        // Edit mode shows the edit-off icon and disables the adapter's items; leaving it restores
        // both.
        editMenuItem?.icon = ContextCompat.getDrawable(activity!!, when {
            editMode -> R.drawable.ic_edit_off_24dp
            else -> R.drawable.ic_edit_24dp
        })
        adapter.setDisabled(editMode)
    }

    override fun showPaymentMethods(items: List<PaymentMethodListItem>) {
        paymentMethodsList.changeVisibility(true)
        adapter.setItems(items)
    }

    override fun hidePaymentMethodsList() {
        paymentMethodsList.changeVisibility(false)
    }

    override fun setPaymentMethodRemoverVisible(visible: Boolean) {
        editMenuItem?.isVisible = visible
        when {
            // The menu item and the remover child fragment change together, so the edit action is
            // visible only while the remover is shown.
            visible -> PaymentMethodRemoverFragment.show(childFragmentManager)
            else -> PaymentMethodRemoverFragment.dismiss(childFragmentManager)
        }
    }

    override fun setVerificationForWithdrawalsVisible(visible: Boolean) {
        when {
            visible -> VerificationForWithdrawalsFragment.addFragment(childFragmentManager, R.id.verificationForWithdrawalsContainer)
            else -> VerificationForWithdrawalsFragment.removeFragment(childFragmentManager)
        }
    }

    override fun setAvailableToWithdrawVisible(visible: Boolean) {
        when {
            visible -> AvailableToWithdrawFragment.addFragment(childFragmentManager, R.id.availableToWithdrawContainer)
            else -> AvailableToWithdrawFragment.removeFragment(childFragmentManager)
        }
    }

    override fun showInRegistrationError() = showError(ErrorFragmentType.IN_REGISTRATION_ERROR)

    override fun showAllowToDetectError() = showError(ErrorFragmentType.ALLOW_TO_DETECT)

    override fun showAccountInactiveError() = showError(ErrorFragmentType.ACCOUNT_INACTIVE)

    /**
     * The container is shown before the error fragment is added, and hideError reverses the order
     * by removing the fragment first.
     */
    private fun showError(type: ErrorFragmentType) {
        errorContainer.changeVisibility(true)
        ErrorFragment.addFragment(childFragmentManager, R.id.errorContainer, type)
    }

    override fun hideError() {
        ErrorFragment.removeFragment(childFragmentManager)
        errorContainer.changeVisibility(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.edit_payment_methods -> {
                presenter.onEditPaymentMethodsClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        // Detaching first stops presenter calls into views that are about to be destroyed.
        presenter.detachView()
        // Clearing the adapter detaches the injected adapter from the RecyclerView that is being
        // destroyed.
        paymentMethodsList.adapter = null
        super.onDestroyView()
    }

    private fun injectDependencies() {
        // Fills adapter and presenter; touching either before onViewCreated hits an uninitialized
        // lateinit property.
        paymentMethodComponent.inject(this)
    }

}
