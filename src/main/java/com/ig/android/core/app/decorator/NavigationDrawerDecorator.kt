/*
 * Builds a navigation drawer for a BaseActivity and acts as the view that
 * NavigationDrawerItemsController drives. initialize registers for activity callbacks, watches the
 * toolbar search field, builds the drawer, sets the toolbar icon and then subscribes to the
 * controller's menu. The controller then pushes items, badges and headers back through the
 * NavigationDrawerView methods. The toolbar shows a back arrow, with the drawer locked shut, while
 * the back stack is non-empty or the search field is visible, and the drawer indicator otherwise.
 * Resume and pause start and stop the add-funds subscription, and destroy disposes the visibility
 * subscription and detaches the controller.
 */
package com.ig.android.core.app.decorator

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.ig.android.core.app.R
import com.ig.android.core.app.drawer.NavigationDrawerItemsController
import com.ig.android.core.app.drawer.NavigationDrawerView
import com.ig.android.core.app.drawer.PriorityDrawerItem
import com.ig.android.core.base.ActivityCallbacks
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.ContextExtensions.getColorFromAttribute
import com.ig.android.core.base.ContextExtensions.getResourceIdFromAttribute
import com.ig.android.core.base.isVisible
import com.ig.android.core.commons.disposeSafely
import com.ig.android.core.session.presentation.LogoutDialogFragment
import com.zenmeria.android.markets.presentation.views.FindMarketsInputLayout
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentsTabsActivity
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.SectionDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer

@Suppress("LongParameterList")
internal class NavigationDrawerDecorator(
    private val activity: BaseActivity,
    private val controller: NavigationDrawerItemsController,
    private val toolbar: Toolbar,
    private val drawerLayout: ViewGroup,
    private val fragmentManager: FragmentManager
) : NavigationDrawerView, ActivityCallbacks {

    /**
     * Stays null until initialize builds it; every use goes through ?. so calls made before that
     * do nothing.
     */
    private var drawer: Drawer? = null
    /**
     * Given to controller commands, so activities they start carry the drawer extra and
     * ToolbarDecoratorCommand attaches a drawer to them as well.
     */
    private val drawerContext: Context = AttachDrawerContextWrapper(activity)

    private var searchInput: FindMarketsInputLayout? = null
    /**
     * Starts already disposed so onDestroy can dispose it even when the toolbar has no search
     * field.
     */
    private var visibilitySubscription: Disposable = Disposables.disposed()

    fun initialize() {
        activity.addActivityCallback(this)
        observeSearchVisibility()
        drawer = DrawerBuilder().apply {
            withActivity(activity)
            withDisplayBelowStatusBar(true)
            withRootView(drawerLayout)
            withDrawerWidthRes(R.dimen.drawer_width)
            withHasStableIds(true)
            withSliderBackgroundColorRes(getResourceIdFromAttribute(activity, R.attr.navigationDrawerBackgroundColor))
            withToolbar(toolbar)
            withActionBarDrawerToggleAnimated(false)
            withActionBarDrawerToggle(true)
            // Closes the drawer before the controller handles the item; the lambda's result is
            // whatever onDrawerItemSelected returns.
            withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener { _, _, drawerItem ->
                drawer?.closeDrawer()
                controller.onDrawerItemSelected(this@NavigationDrawerDecorator, drawerItem, activity::class)
            })
            // Called when the toolbar shows the back arrow instead of the drawer indicator;
            // returning true marks the tap as handled after onBackPressed.
            withOnDrawerNavigationListener(Drawer.OnDrawerNavigationListener {
                activity.onBackPressed()
                true
            })
            withDelayOnDrawerClose(300)
            // Passes -1L so no item starts selected unless one carries that identifier.
            withSelectedItem(-1L)
        }.build()
        // Sets the first icon and lock mode from the current back stack and search visibility.
        updateNavigationState()
        // Subscribes last, so items pushed through setDrawerItems find a built drawer.
        controller.subscribeToMenu(this)
    }

    /**
     * Defaults to supportFragmentManager; onBackStackChanged passes in the manager whose stack
     * changed.
     */
    private fun updateNavigationState(
        manager: FragmentManager = activity.supportFragmentManager
    ) {
        fun setLockMode(mode: Int) {
            drawer?.drawerLayout?.setDrawerLockMode(mode)
        }

        // Unlocks the drawer so a swipe can open it, and swaps the up arrow for the drawer
        // indicator.
        val showDrawerIndicator: () -> Unit = {
            setLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            drawer?.actionBarDrawerToggle?.isDrawerIndicatorEnabled = true
        }

        // Locks the drawer closed so a swipe cannot open it while the toolbar shows a back arrow.
        val showBackArrow: () -> Unit = {
            setLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawer?.actionBarDrawerToggle?.isDrawerIndicatorEnabled = false
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // Example: one back stack entry gives the back arrow; zero entries with the search field
        // hidden give the drawer indicator.
        if (manager.backStackEntryCount > 0 || isVisible(searchInput)) {
            showBackArrow()
        } else {
            showDrawerIndicator()
        }
    }

    /**
     * Tints each item from theme attributes according to its type and keeps list order; items of
     * any other type pass through unchanged.
     */
    private fun toDrawerItems(items: List<IDrawerItem<*, *>>): List<IDrawerItem<*, *>> {
        return items.map { item ->
            when (item) {
                is PrimaryDrawerItem -> item.withIconColor(
                    getColorFromAttribute(activity, android.R.attr.textColorSecondary)
                ).withBadgeStyle(
                    BadgeStyle()
                        .withTextColor(getColorFromAttribute(activity, R.attr.whiteColor))
                        .withColor(getColorFromAttribute(activity, R.attr.badgeColor))
                )
                is SectionDrawerItem -> item.withTextColor(
                    getColorFromAttribute(activity, android.R.attr.textColorHint)
                )
                is PriorityDrawerItem -> item.withIconColor(
                    getColorFromAttribute(activity, R.attr.colorAccent)
                )
                else -> item
            }
        }
    }

    /**
     * If the toolbar has no toolbarSearch view, nothing is subscribed; otherwise every visibility
     * change recomputes the navigation state.
     */
    private fun observeSearchVisibility() {
        searchInput = toolbar.findViewById(R.id.toolbarSearch)
        searchInput?.let { searchInput ->
            visibilitySubscription = searchInput.visibilityChanges
                .subscribe(Consumer { updateNavigationState() }) }
    }

    override fun installApp() {
        controller.installApp()
    }

    override fun updateApp() {
        controller.updateApp()
    }

    /**
     * On click, the header only closes the drawer when the screen is already PaymentsTabsActivity;
     * any other activity hands the action to the controller. It then scrolls to the top so the new
     * header is visible.
     */
    override fun showAddFundsHeader() {

        val view = View.inflate(activity, R.layout.layout_navigation_bar_header_add_funds, null)
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById<View>(R.id.addFunds) as CardView, View.OnClickListener {
            if (activity is PaymentsTabsActivity) {
                hideDrawer()
            }
            else {
                controller.attach(this)
            }
        })
        drawer?.setHeader(view, false, false)
        drawer?.recyclerView?.scrollToPosition(0)
    }

    /**
     * Paired with subscribeAddFunds in onResume, so add-funds updates only arrive while the screen
     * is in the foreground.
     */
    override fun onPause() {
        super<ActivityCallbacks>.onPause()
        controller.disposeAddFundsSubscription()
    }

    /**
     * A null badge is still wrapped in a StringHolder and passed to updateBadge.
     */
    override fun setItemBadge(itemId: Long, badge: String?) {
        drawer?.updateBadge(itemId, StringHolder(badge))
    }

    override fun onBackStackChanged(manager: FragmentManager) {
        updateNavigationState(manager)
    }

    override fun setDrawerItems(items: List<IDrawerItem<*, *>>) {
        drawer?.setItems(toDrawerItems(items))
    }

    /**
     * Runs the command with the marking context, then turns off the transition animation for the
     * switch.
     */
    override fun onContextAvailable(command: (Context) -> Unit) {
        command(drawerContext)
        activity.overridePendingTransition(0, 0)
    }

    override fun popBackStack() {
        fragmentManager.popBackStack()
    }

    override fun onResume() {
        super<ActivityCallbacks>.onResume()
        controller.subscribeAddFunds()
    }

    /**
     * Same as onContextAvailable, but finishes this activity afterwards so the new screen replaces
     * it.
     */
    override fun onContextReady(command: (Context) -> Unit) {
        onContextAvailable(command)
        activity.finish()
    }

    override fun hideDrawer() {
        drawer?.closeDrawer()
    }

    /**
     * Keeps the Disposable returned by disposeSafely and detaches the controller so it stops
     * calling back into this view.
     */
    override fun onDestroy() {
        super<ActivityCallbacks>.onDestroy()
        visibilitySubscription = visibilitySubscription.disposeSafely()
        controller.detach()
    }

    override fun showLogoutDialog() {
        LogoutDialogFragment.show(activity)
    }

    /**
     * Unlike the add-funds header, this one does not scroll the list back to the top.
     */
    override fun showCreateLiveAccountHeader() {
        val view = View.inflate(activity, R.layout.layout_navigation_bar_header_create_live_account, null)
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById<View>(R.id.createLiveAccount) as CardView, View.OnClickListener {
            controller.openRegistration(this)
        })
        drawer?.setHeader(view, false, false)
    }

    /**
     * Reports the drawer as closed when it was never built. The back stack count comes from the
     * constructor's fragmentManager, and the controller's answer is returned unchanged.
     */
    override fun handleBackPress(): Boolean {
        val shouldShow = drawer?.isDrawerOpen ?: false
        return controller.handleInitialNavigation(
            this,
            shouldShow,
            fragmentManager.backStackEntryCount,
            activity::class,
            activity
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super<ActivityCallbacks>.onConfigurationChanged(newConfig)
    }
}
