/*
 * Drives the app shell under Robolectric as a user would, through a Phone that launches the app,
 * types, taps, pauses and reads the screen, backed by a backend whose state the tests change and
 * read back. Each test prepares clients, features, balances or device state under a lock on
 * phone.backend.state. It then logs in through logIn, which writes the bottom-navigation feature
 * first and so decides between the home tabs and the drawer screens, and asserts on the current
 * activity, the visible texts, the window flags or recorded analytics events. Changes to backend
 * clients are undone in finally blocks, and the demo client's features are undone in
 * restoreFeatures after every test.
 */
package com.ig.android.core.app

import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.getkeepsafe.taptargetview.TapTargetView
import androidx.appcompat.widget.Toolbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.ig.android.core.app.presentation.HomeActivity
import com.ig.android.core.app.presentation.WatchlistActivity
import com.ig.android.core.dealing.alerts.alertslist.AlertsListActivity
import com.ig.android.core.session.presentation.LoginActivity
import com.ig.legacy.myaccounts.presentation.MyAccountsActivity
import host.Phone
import stubs.backend.Client
import org.junit.After
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app shell's jobs, each from the launcher and the login as a user runs them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class ShellJobsTest {
    /**
     * JUnit only finds rules on a public field or method, so the annotation targets the Kotlin
     * property's getter.
     */
    @get:Rule
    val closing = Phone.Closing()


    /**
     * JUnit builds a new test instance for each test method, so every test gets its own Phone.
     */
    private val phone = Phone()
    /**
     * first throws NoSuchElementException if the backend has no client with that username.
     */
    private val demo = phone.backend.state.clients.first { it.username == "demo" }

    /**
     * Clears every feature written on demo during the test, such as the bottom-navigation and
     * NEWT_TRACKER_ENABLED flags, so none carries into the next test. Other clients' features are
     * removed by their own tests' finally blocks.
     */
    @After
    fun restoreFeatures() = synchronized(phone.backend.state) { demo.features.clear() }

    /**
     * Logs in from the login screen and waits 3 s for the landing screen. The app is relaunched
     * only when the current activity is not LoginActivity. runCatching turns a failing
     * phone.activity, as before any launch, into null, which also leads to a launch. A login
     * screen already showing, after a logout, a restart or a deep link, is typed into as it is, so
     * whatever it was opened with is kept.
     */
    private fun logIn(bottomNavigation: Boolean = true, client: Client = demo) {
        // The flag is always written, true or false, before the login request, so the landing
        // screen follows the argument rather than an earlier test's value.
        synchronized(phone.backend.state) { client.features["ANDROID_BOTTOM_NAVIGATION"] = bottomNavigation }
        if (runCatching { phone.activity }.getOrNull() !is LoginActivity) phone.launch()
        phone.type("username", client.username)
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
    }

    /** Taps the toolbar's drawer button (its content description says what it does) and lets the drawer slide in. */
    private fun openDrawer() {
        phone.tap("Open")
        phone.pause(1000)
    }

    /** Taps the drawer's item showing [text] (the screen's toolbar may show the same title). */
    private fun tapDrawerItem(text: String) {
        // Only the layout's second child is searched, so the same text in its first child, such as
        // the toolbar title, is not matched.
        val slider = (phone.find("material_drawer_layout") as ViewGroup).getChildAt(1)
        // FIND_VIEWS_WITH_TEXT matches any text containing the given text, ignoring case, so the
        // list can hold longer labels too.
        val found = ArrayList<View>().also { slider.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        // The exact label is picked, then its parents are walked up until a clickable one, the
        // item row, which is clicked without a touch. The walk stops at the root, whose parent is
        // not a View, and first then throws if nothing was clickable.
        generateSequence(found.first { (it as TextView).text == text }) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    @Test
    fun `home lands on the markets tab and the bottom bar switches tabs`() {
        logIn()
        // In these asserts phone.screen() is only the failure message.
        assertEquals(phone.screen(), HomeActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.screen(), "Watchlists" in phone.texts())
        // Markets content must vanish on the Account tab, which shows the tab replaced the other
        // rather than adding to it.
        phone.tap("Account")
        assertTrue(phone.screen(), "Account ABC12" in phone.texts())
        assertFalse("Watchlists" in phone.texts())
        phone.tap("Markets")
        assertTrue(phone.screen(), "Watchlists" in phone.texts())
    }

    @Test
    fun `without bottom navigation the drawer opens its screens`() {
        logIn(bottomNavigation = false)
        // With the feature off, the landing screen is WatchlistActivity instead of HomeActivity.
        assertEquals(phone.screen(), WatchlistActivity::class.java, phone.activity.javaClass)
        openDrawer()
        phone.tap("Transfer funds")
        phone.pause(1000)
        // Drawer destinations are checked by simple name, as their classes are not imported here.
        assertEquals(phone.screen(), "TransferFundsActivity", phone.activity.javaClass.simpleName)
        // A fresh launch from the launcher brings back a screen with the drawer without a second
        // login, so the next item can be tried.
        phone.launch()
        openDrawer()
        phone.tap("Create live account")
        phone.pause(1000)
        assertEquals(phone.screen(), "CreateAccountActivity", phone.activity.javaClass.simpleName)
    }

    @Test
    fun `a SIPP account's drawer transfer item opens the SIPP payments screen`() {
        // The sipp client comes from the same backend list; logIn writes its bottom-navigation
        // flag, which restoreFeatures does not clear, as it clears demo only.
        logIn(bottomNavigation = false, client = phone.backend.state.clients.first { it.username == "sipp" })
        openDrawer()
        // Tapped inside the drawer only, so the same text elsewhere on the screen is not hit.
        tapDrawerItem("Transfer funds")
        phone.pause(1000)
        assertEquals(phone.screen(), "SippAccountPaymentsActivity", phone.activity.javaClass.simpleName)
    }

    @Test
    @Config(qualifiers = "h1200dp") // a phone tall enough to show every item
    fun `a live client's drawer items and add funds header open their screens`() {
        val trader = phone.backend.state.clients.first { it.username == "trader" }
        val live = trader.accounts.first { !it.demo }
        // Kept to put back in finally.
        val balance = live.balance
        val features = listOf("MYIG_INBOX_ENABLED", "ECONOMIC_CALENDAR_AVAILABLE", "ANDROID_BOTTOM_NAVIGATION")
        // Balance zero, three features and the trader's entry in the accepted signals are set in
        // one lock before the app starts; the list below expects Inbox, Economic calendar and
        // Signal centre items. logIn later overwrites the bottom-navigation flag with false.
        synchronized(phone.backend.state) { live.balance = java.math.BigDecimal.ZERO; features.forEach { trader.features[it] = true }; phone.backend.state.signals.accepted += trader.id }
        try {
            // Launching first means the update becomes available only after the login screen has
            // checked, so the login screen shows no downloaded update and the drawer offers the
            // update items instead.
            phone.launch()
            AppUpdateManagerFactory.setUpdateAvailable(999_999) // offered after the login screen looked
            logIn(bottomNavigation = false, client = trader)
            // Each pair is a drawer label and the simple name of the screen it should open; both
            // update items stay on WatchlistActivity. The install item comes last because, as
            // checked after the loop, it is no longer listed once tapped. Before each item the app
            // is relaunched whenever the previous one left WatchlistActivity.
            listOf(
                "Update Trading" to "WatchlistActivity", "Add funds" to "PaymentsTabsActivity", "Watchlists" to "WatchlistActivity", "Trades" to "TradesActivity",
                "Alerts" to "AlertsListActivity", "Signal centre" to "SignalsDealingScreenActivity", "Find markets" to "FindMarketsActivity", "Economic calendar" to "EconomicCalendarActivity",
                "History" to "HistorySelectionActivity", "Inbox" to "InboxMessagesActivity", "Payments" to "PaymentsTabsActivity",
                "Settings" to "SettingsActivity", "My accounts" to "MyAccountsActivity", "Support and feedback" to "SupportAndCommunityActivity",
                "Install the Trading update" to "WatchlistActivity"
            ).forEach { (item, screen) ->
                if (phone.activity !is WatchlistActivity) phone.launch()
                openDrawer()
                tapDrawerItem(item)
                phone.pause(1000)
                // The item label is prefixed to the message to tell which entry failed.
                assertEquals(item + phone.screen(), screen, phone.activity.javaClass.simpleName)
            }
            openDrawer()
            assertFalse(phone.screen(), "Install the Trading update" in phone.texts())
            phone.tap("Log out")
            phone.tap("OK")
            phone.pause(1000)
            assertEquals(phone.screen(), LoginActivity::class.java, phone.activity.javaClass)
        } finally {
            AppUpdateManagerFactory.reset()
            synchronized(phone.backend.state) { live.balance = balance; features.forEach { trader.features.remove(it) }; phone.backend.state.signals.accepted -= trader.id }
        }
    }

    @Test
    fun `the screens report their page views and the dark mode, and carry the LGT watcher`() {
        // Old events are cleared and the tracker turned on before the login, so only this run's
        // events are checked.
        synchronized(phone.backend.state) { phone.backend.state.newtEvents.clear(); demo.features["NEWT_TRACKER_ENABLED"] = true }
        logIn()
        // The landing activity must carry a fragment tagged lgt_fragment.
        assertTrue((phone.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("lgt_fragment") != null)
        // Takes a snapshot under the lock, turning each event into its name followed by its
        // properties JSON, such as screen_opened{"screen_name":"Login",...}.
        val newt = { synchronized(phone.backend.state) { phone.backend.state.newtEvents.map { it.path("name").asText() + it.path("properties") } } }
        // Prefixes, so further properties may follow in the matched event.
        val expected = listOf("""screen_opened{"screen_name":"Login"""", """preferred_dark_mode_setting{"dark":false}""")
        // Events arrive asynchronously: polls up to 30 times, pausing 500 ms (15 s at most) while
        // any expected prefix is still missing; once all have arrived, the remaining rounds do
        // nothing.
        repeat(30) { if (expected.any { e -> newt().none { it.startsWith(e) } }) phone.pause(500) }
        // The message lists every recorded event when the check fails.
        assertTrue(newt().toString(), expected.all { e -> newt().any { it.startsWith(e) } })
    }

    @Test
    fun `how long a home tab was held in portrait reaches Swrve`() {
        synchronized(phone.backend.state) { phone.backend.state.swrveEvents.clear() }
        logIn()
        phone.tap("Account")
        // 2500 ms on the Account tab falls in the 2-10 seconds bucket checked below; switching
        // back to Markets ends the hold.
        phone.pause(2500)
        phone.tap("Markets")
        val held = { synchronized(phone.backend.state) { phone.backend.state.swrveEvents.map { it.path("name").asText() + it.path("payload") } } }
        // Polls as in the Newt test, up to 30 pauses of 500 ms, until an AccountScreen orientation
        // event appears.
        repeat(30) { if (held().none { "app.orientation.AccountScreen" in it }) phone.pause(500) }
        assertTrue(held().toString(), held().any { it.startsWith("app.orientation.AccountScreen") && "Portrait - 2-10 seconds - Phone" in it })
    }

    @Test
    @Config(qualifiers = "night")
    fun `on the first start after an update the old start screen is kept, a night-mode phone starts dark and the login brings the client's language`() {
        // commit writes synchronously, so the stored POSITIONS start screen is in place before the
        // app launches and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("initial_screen_abc12", 0).edit().putString("type", "POSITIONS").commit()
        // Restored to en_GB in finally, the locale the other tests run with.
        synchronized(phone.backend.state) { demo.locale = "de_DE" }
        try {
            phone.launch()
            // The night qualifier must already give the dark window background on the login
            // screen, before any login; the cast fails if the background is not a plain color.
            assertEquals(phone.activity.getColor(R.color.shell_dark_background), (phone.activity.window.decorView.background as ColorDrawable).color)
            logIn()
            // Positions (0) is the positions screen kept from the stored start screen, shown in
            // place of the default landing tab.
            assertTrue(phone.screen(), "Positions (0)" in phone.texts())
            // Locale.GERMANY is de_DE, the locale the backend returned for demo.
            assertEquals(Locale.GERMANY, phone.activity.resources.configuration.locales[0])
        } finally {
            synchronized(phone.backend.state) { demo.locale = "en_GB" }
        }
    }

    @Test
    fun `an account whose dealing is restricted shows why on the deal ticket and the deposit screen`() {
        val trader = phone.backend.state.clients.first { it.username == "trader" }
        val live = trader.accounts.first { !it.demo }
        synchronized(phone.backend.state) { live.dealingEnabled = false }
        try {
            // Logs in with the bottom bar on, writing ANDROID_BOTTOM_NAVIGATION on the trader,
            // which finally removes since restoreFeatures only clears demo.
            logIn(client = trader)
            phone.tap("Buy")
            phone.pause(2000)
            assertTrue(phone.screen(), "Dealing on this account is restricted. Please contact us for more information." in phone.texts())
            // Closes the deal ticket, back to the home tabs.
            phone.back()
            phone.tap("Account")
            phone.tap("Deposit funds")
            phone.pause(2000)
            assertTrue(phone.screen(), "This account is not active yet." in phone.texts())
        } finally {
            synchronized(phone.backend.state) { live.dealingEnabled = true; trader.features.remove("ANDROID_BOTTOM_NAVIGATION") }
        }
    }

    @Test
    fun `a deep link opened before login leads to its screen after the login`() {
        // The link is opened before any login, so the app shows the login screen first.
        phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("igtrading://alerts")))
        phone.pause(1000)
        assertEquals(phone.screen(), LoginActivity::class.java, phone.activity.javaClass)
        // logIn finds LoginActivity already showing and does not relaunch, so the pending link is
        // kept and opened after the login.
        logIn()
        assertEquals(phone.screen(), AlertsListActivity::class.java, phone.activity.javaClass)
    }

    @Test
    fun `a link for another of the client's accounts switches to it and opens its screen`() {
        logIn()
        // ABC13 is another of demo's accounts; the link asks for the trades screen on it.
        phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("igtrading://trades?accountId=ABC13")))
        phone.pause(3000)
        assertTrue(phone.screen(), "Positions (0)" in phone.texts())
        // The newest backend session must be on ABC13, which shows the link switched accounts
        // rather than only opening the screen.
        assertEquals("ABC13", synchronized(phone.backend.state) { phone.backend.state.sessions.values.last().accountId })
    }

    @Test
    fun `the launcher shortcuts set at login open their screens`() {
        logIn()
        // The shortcuts the app registered with ShortcutManager during the login.
        val shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager::class.java).dynamicShortcuts
        // No deposit shortcut: the client's features do not offer payments.
        assertEquals(setOf("TRADES", "ACCOUNTS", "ALERTS"), shortcuts.map { it.id }.toSet())
        // The shortcut's own intent is opened, as the launcher would.
        phone.open(shortcuts.first { it.id == "ACCOUNTS" }.intent)
        phone.pause(2000)
        assertEquals(phone.screen(), MyAccountsActivity::class.java, phone.activity.javaClass)
    }

    @Test
    fun `the no internet bar shows while the connection is lost`() {
        logIn()
        phone.offline()
        // Short waits let the bar react to each connection change.
        phone.pause(500)
        assertTrue(phone.screen(), "No internet connection" in phone.texts())
        phone.online()
        phone.pause(500)
        assertFalse(phone.screen(), "No internet connection" in phone.texts())
    }

    @Test
    fun `after an update the what's new dialog and the bottom bar's showcase show once`() {
        val app = RuntimeEnvironment.getApplication()
        // An install time earlier than the update time makes the app look updated since install
        // rather than newly installed.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            firstInstallTime = 1_000L
            lastUpdateTime = 2_000L
        }
        logIn()
        // The what's new text is read from resources, so the check follows the string resource.
        val text = app.getString(R.string.whats_new_app_shortcuts)
        assertTrue(phone.screen(), text in phone.texts())
        phone.tap("Got it")
        assertFalse(phone.screen(), text in phone.texts())
        // The showcase points at the bottom bar; touching its target dismisses it, and showcase()
        // must then find none.
        tapShowcaseTarget(phone.find("bottomNavigationBar")!!)
        phone.pause(1000)
        assertEquals(null, showcase())
        phone.tap("Account")
        phone.tap("Log out")
        phone.tap("OK")
        phone.pause(1000)
        // A second login after the logout must show neither the dialog nor the showcase.
        logIn()
        phone.pause(1000)
        assertFalse(text in phone.texts())
        assertEquals(null, showcase())
    }

    /**
     * Finds a TapTargetView attached straight to the window's decor view, or null when none is
     * showing.
     */
    private fun showcase(): TapTargetView? = (phone.activity.window.decorView as ViewGroup).children.filterIsInstance<TapTargetView>().firstOrNull()

    /** Touches the showcase where it circles its target, as a user taps what it points at. */
    private fun tapShowcaseTarget(target: View) {
        // Throws with the current screen in the message when no showcase is showing.
        val showcase = showcase() ?: error("no showcase: " + phone.screen())
        // getLocationInWindow fills the target's top-left corner in window coordinates. The touch
        // point is its center: a target at (0, 1800) that is 1080 by 168 pixels gives (540, 1884).
        val at = IntArray(2).also(target::getLocationInWindow)
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        val now = SystemClock.uptimeMillis()
        // Down, then up 50 ms later at the same point, with no meta state, form a tap delivered
        // straight to the showcase, which decides whether the point lies on its target.
        showcase.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        showcase.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun `the login screen is kept out of screenshots and the home screen is not`() {
        phone.launch()
        // Masking keeps only FLAG_SECURE: equal to the flag means it is set on the login window,
        // and 0 below means it is cleared on home.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, phone.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        logIn()
        assertEquals(0, phone.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Test
    @Config(qualifiers = "h1200dp") // a phone tall enough to show every row
    fun `settings keep the dark mode and the start screen the user picks for the next login`() {
        logIn()
        phone.tap("Account")
        phone.tap("Settings")
        phone.pause(1000)
        // One bar: the screen's own toolbar is the action bar (the window brings none).
        assertEquals("Settings", phone.activity.findViewById<Toolbar>(R.id.toolbar).title)
        phone.tap("Dark mode")
        phone.pause(500)
        // Picks Trades as the start screen; after the next login the positions screen, Positions
        // (0), must show.
        phone.tap("Start screen")
        phone.tap("Trades")
        // Back to the Account tab, where Log out is.
        phone.back()
        phone.tap("Log out")
        phone.tap("OK")
        phone.pause(1000)
        logIn()
        val background = (phone.activity.window.decorView.background as ColorDrawable).color
        // The dark mode chosen in settings must outlast the logout and the next login.
        assertEquals(phone.activity.getColor(R.color.shell_dark_background), background)
        assertTrue(phone.screen(), "Positions (0)" in phone.texts())
    }

    @Test
    fun `the rate-app prompt shows from the third login on and not again once rated`() {
        // Three logins in a row; only the third, with it equal to 2, must show the prompt on My
        // accounts, and the first two log out for the next round.
        repeat(3) {
            logIn()
            phone.tap("Account")
            phone.tap("My accounts")
            phone.pause(500)
            assertEquals(phone.screen(), it == 2, "Enjoying the app?" in phone.texts())
            if (it < 2) {
                phone.back()
                phone.tap("Log out")
                phone.tap("OK")
                phone.pause(1000)
            }
        }
        // After rating, the Account tab's My accounts is opened again and the prompt must not
        // return.
        phone.tap("Rate")
        phone.back()
        phone.tap("My accounts")
        phone.pause(500)
        assertFalse(phone.screen(), "Enjoying the app?" in phone.texts())
    }

    @Test
    fun `an available update is downloaded on the login screen and installed on restart`() {
        // Set before launching, so the login screen sees the update at once and reports it
        // downloaded.
        AppUpdateManagerFactory.setUpdateAvailable(999_999)
        try {
            phone.launch()
            phone.pause(500)
            assertTrue(phone.screen(), "The update has been downloaded." in phone.texts())
            phone.tap("Restart")
            // After Restart, logIn types into the login screen that shows; the downloaded message
            // must be gone.
            logIn()
            assertFalse(phone.screen(), "The update has been downloaded." in phone.texts())
        } finally {
            AppUpdateManagerFactory.reset()
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
