/*
 * Sets up the toolbar of each decorated screen and, on request, attaches a navigation drawer.
 * invoke installs the layout's toolbar as the action bar only when none exists, with up buttons
 * for activities that are not the task root. For a BaseActivity whose layout has both a
 * drawerLayout and a toolbar, it builds a NavigationDrawerDecorator when the launching intent
 * carried EXTRA_ATTACH_DRAWER and bottom navigation is off.
 */
package com.ig.android.core.app.decorator

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.ig.android.core.app.R
import com.ig.android.core.app.developmentpreferences.BottomNavigationEnabledProvider
import com.ig.android.core.app.drawer.NavigationDrawerItemsController
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.Decoratable
import javax.inject.Inject

class ToolbarDecoratorCommand @Inject constructor(
    private val controller: NavigationDrawerItemsController,
    private val bottomNavigationEnabledProvider: BottomNavigationEnabledProvider
) : (Decoratable) -> Unit {

    private fun setActionBarButtons(activity: AppCompatActivity, enabled: Boolean) {
        activity.supportActionBar?.run {
            setHomeButtonEnabled(enabled)
            setDisplayHomeAsUpEnabled(enabled)
        }
    }

    /**
     * Both must hold: with bottom navigation enabled, no drawer is attached even if the extra is
     * set.
     */
    private fun shouldAttachDrawerTo(activity: BaseActivity): Boolean {
        return !bottomNavigationEnabledProvider.isBottomNavigationEnabled() &&
            hasAttachDrawerExtra(activity.intent)
    }

    /**
     * A missing extra counts as false.
     */
    private fun hasAttachDrawerExtra(intent: Intent): Boolean {
        return intent.getBooleanExtra(EXTRA_ATTACH_DRAWER, false)
    }

    override fun invoke(decoratable: Decoratable) {
        val activity: AppCompatActivity = decoratable.getActivity()
        val toolbar =
            decoratable.findViewById<Toolbar>(com.zenmeria.onboarding.R.id.toolbar)

        // An existing action bar, and its buttons, are left as they are.
        if (activity.supportActionBar == null) {
            activity.setSupportActionBar(toolbar)
            if (!activity.isTaskRoot) {
                setActionBarButtons(activity, true)
            }
        }

        (activity as? BaseActivity)?.apply {
            decoratable.findViewById<ViewGroup>(R.id.drawerLayout)?.let { drawerLayout ->
                toolbar?.let {
                    if (shouldAttachDrawerTo(this)) {
                        // Turns the up buttons off first; the drawer decorator then sets the home
                        // and up state itself from the back stack.
                        setActionBarButtons(this, false)
                        NavigationDrawerDecorator(
                            this,
                            controller,
                            it,
                            drawerLayout,
                            decoratable.getFragmentManager()
                        ).initialize()
                    }
                }
            }
        }
    }
}
