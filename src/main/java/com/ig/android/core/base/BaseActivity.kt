/*
 * Base activity that themes and localizes each screen from the app's service locator and passes
 * lifecycle events on to registered ActivityCallbacks. onCreate applies the theme before
 * super.onCreate. It also registers a receiver that restarts the screen when the theme changes,
 * and keeps the saved state that setContentView later hands to the activity decorator. When
 * refreshSessionRequired is true, the session refresher is bound in onResume and unbound in
 * onPause. Touches go through the keyboard helper, and back presses go to the callbacks first,
 * falling back to the default only when none handles them.
 */
package com.ig.android.core.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent

import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.ig.android.core.base.di.BaseParentApp
import com.ig.android.core.base.theme.ThemeProvider

abstract class BaseActivity : AppCompatActivity() {
    private var toolbar: Toolbar? = null
    private var savedState: Bundle? = null
    /**
     * Callbacks are notified in the order they were added.
     */
    private val activityCallbacks = mutableListOf<ActivityCallbacks>()
    /**
     * Looked up through the application's service locator on first access, which happens in
     * applyTheme during onCreate.
     */
    private val themeProviderLazy: Lazy<ThemeProvider> = lazyInit {
        (applicationContext as BaseParentApp).serviceLocator.themeProvider()
    }
    /**
     * Assigned in onCreate only when refreshSessionRequired is true; onPause and onResume check
     * the same flag, because reading it unassigned would throw.
     */
    private lateinit var sessionRefresherServiceBinder: SessionRefresherServiceBinder

    abstract val refreshSessionRequired: Boolean
    open val searchMarketsEnabled: Boolean = false
    open val containsSensitiveData: Boolean = false

    @StyleRes
    private fun getAppThemeResId() = getThemeProvider().styleResId

    private fun getThemeProvider() = themeProviderLazy.value

    /**
     * Called before super.onCreate so that views inflated afterwards pick up this theme.
     */
    private fun applyTheme() {
        getThemeProvider().apply()
        setTheme(getAppThemeResId())
        // A screen's own manifest theme (one that brings its own toolbar) goes over the saved theme.
        packageManager.getActivityInfo(componentName, 0).theme.takeIf { it != 0 }?.let { theme.applyStyle(it, true) }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            window.navigationBarColor = ContextExtensions.getColorFromAttribute(this, R.attr.navigationBarColor)
        }
    }

    /**
     * Pushes the new theme onto the application context as well, then restarts: a resumed screen
     * is finished and relaunched with a fade, and any other is recreated in place.
     */
    private fun restartForTheme() {
        val themeId = getAppThemeResId()
        applicationContext.setTheme(themeId)
        applicationContext.theme.applyStyle(themeId, true)
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            finish()
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
            recreate()
        }
    }

    /**
     * Uses this activity's manifest label as the title when one is set; a labelRes of 0 means none
     * and leaves the title unchanged.
     */
    private fun applyActivityLabel() {
        val activityInfo =
            packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)

        if (activityInfo.labelRes != 0) {
            setTitle(activityInfo.labelRes)
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; any broadcast with action
     * theme_changed restarts this screen.
     */
    private val themeChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            restartForTheme()
        }
    }

    /**
     * Uses the same action the receivers registered in onCreate listen for, so open BaseActivity
     * screens, this one included, restart with the new theme.
     */
    fun sendThemeChangedBroadcast() {
        sendBroadcast(Intent().apply {
            action = "theme_changed"
        })
    }

    /**
     * Defaults to the support fragment manager, the one whose back-stack listener is added in
     * onCreate.
     */
    protected fun onBackStackChanged(fragmentManager: FragmentManager = supportFragmentManager) {
        activityCallbacks.forEach { it.onBackStackChanged(fragmentManager) }
    }

    fun addActivityCallback(activityCallback: ActivityCallbacks) {
        activityCallbacks.add(activityCallback)
    }

    /**
     * Wraps the base context in the locale from the service locator before any resources are used,
     * so strings load in that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val app = newBase.applicationContext as BaseParentApp
        super.attachBaseContext(ContextExtensions.localize(newBase, app.serviceLocator.localeProvider().getLocale()))
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Focus is read before dispatch so the helper can compare the view focused before the
        // touch with the one focused after it.
        val focusedView = currentFocus
        val handled = super.dispatchTouchEvent(event)
        if (focusedView != null) {
            keyboardAwareDispatchTouchEvent(event, focusedView)
        }
        return handled
    }

    override fun onBackPressed() {
        // any stops at the first callback that returns true, so later callbacks are not asked and
        // the default back handling is skipped.
        val backPressHandled = activityCallbacks.any { callbacks -> callbacks.handleBackPress() }
        if (!backPressHandled) {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        activityCallbacks.forEach { callbacks -> callbacks.onConfigurationChanged(newConfig) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()

        super.onCreate(savedInstanceState)

        registerReceiver(themeChangeReceiver, IntentFilter().apply {
            addAction("theme_changed")
        })

        applyActivityLabel()
        savedState = savedInstanceState

        if (refreshSessionRequired) {
            val app = applicationContext as BaseParentApp
            sessionRefresherServiceBinder = app.serviceLocator.sessionRefresherServiceBinder()
        }

        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                this@BaseActivity.onBackStackChanged()
            }
        })
    }

    override fun onDestroy() {
        // Callbacks are told before super.onDestroy, and the theme receiver is unregistered last.
        activityCallbacks.forEach(ActivityCallbacks::onDestroy)
        super.onDestroy()
        unregisterReceiver(themeChangeReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar's up button acts as a back press, so callbacks can intercept it too.
        android.R.id.home -> {
            onBackPressed(); true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        activityCallbacks.forEach(ActivityCallbacks::onPause)
        // The binder exists only when this flag was true in onCreate.
        if (refreshSessionRequired) {
            sessionRefresherServiceBinder.unbindSessionRefresher(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (refreshSessionRequired) {
            sessionRefresherServiceBinder.bindSessionRefresher(this)
        }

        activityCallbacks.forEach(ActivityCallbacks::onResume)
    }

    /**
     * Only this layout-id overload runs the decorator; the View-based overloads are not overridden
     * here.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        val app = applicationContext as BaseParentApp
        app.serviceLocator.activityDecorator().decorate(this, savedState)
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        // Repeated calls with the same toolbar are ignored, including null when no toolbar has
        // been set yet.
        if (this.toolbar == toolbar) return
        this.toolbar = toolbar
        super.setSupportActionBar(toolbar)
    }
}
