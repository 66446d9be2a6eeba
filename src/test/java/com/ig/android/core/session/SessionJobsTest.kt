/*
 * Runs the session features from the launcher through host.Phone, against the backend the class
 * setup points the app at. Each test logs in through the private logIn helper, acts by view id or
 * visible text, then checks both the screen and backend.state. Seeded clients and accounts live on
 * that backend for the whole class, so tests that change them restore them in finally. Some
 * helpers have preconditions: logIn needs the login screen in front, and
 * openMyAccountsAfterTheSessionExpired needs a logged-in home screen.
 */
package com.ig.android.core.session

import android.view.View
import androidx.cardview.widget.CardView
import com.google.android.material.textfield.TextInputLayout
import com.ig.android.core.app.IgApplication
import com.ig.android.core.app.presentation.HomeActivity
import com.ig.android.core.session.presentation.LoginActivity
import com.ig.legacy.passwordsent.PasswordSentActivity
import com.zenmeria.android.markets.pick
import com.zenmeria.onboarding.waitFor
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.device.FingerprintSensor

/** The session's jobs, each run from the launcher as a user would. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class SessionJobsTest {
    @get:Rule
    val closing = Phone.Closing()


    /**
     * Types into the login fields and taps login, so the caller must already be on the login
     * screen; returns the same Phone for chaining.
     */
    private fun Phone.logIn(username: String = "demo", password: String = "password1"): Phone {
        type("username", username)
        type("password", password)
        tap("login")
        pause(3000)
        return this
    }

    /** Ticks "Remember me" and picks the given choice from the list it opens. */
    private fun Phone.rememberMe(choice: String) {
        // The toggle opens a list of choices; the pause lets the pick register before OK confirms
        // it.
        tap("saveCredentialsToggle")
        tap(choice)
        pause(200)
        tap("OK")
    }

    /** Lets an expired session be found: opening "My accounts" fetches the accounts with it. */
    private fun Phone.openMyAccountsAfterTheSessionExpired() {
        // Dropping every session on the backend makes the next request that needs one be refused,
        // which is what starts the app's renewal or logout.
        backend.state.sessions.clear()
        tap("Account")
        tap("My accounts")
        pause(3000)
    }

    /**
     * Compares the foreground activity's class, with a dump of the screen as the message.
     */
    private fun Phone.assertOn(screen: Class<*>) = assertEquals(screen(), screen, activity.javaClass)

    /** Opens My accounts (on its [tab]) and picks [item] from the menu of the account card named [account]. */
    private fun Phone.accountMenu(account: String, item: String, tab: String? = null) {
        tap("Account")
        tap("My accounts")
        pause(2000)
        tab?.let { tap(it); pause(2000) }
        // Walks up from the account's name view through its parents to the nearest CardView, whose
        // menu button is then clicked directly; first throws if no parent is a card.
        val card = generateSequence(find(account)) { it.parent as? View }.first { it is CardView }
        card.findViewById<View>(com.ig.legacy.R.id.expanded_menu).performClick()
        pause(500)
        pick(item)
    }

    @Test
    fun `an account renamed from My accounts shows its new name`() {
        val phone = Phone().launch().logIn(username = "trader")
        // Held so the assertion reads the same account object and finally can restore its name.
        val account = phone.backend.state.clients.first { it.username == "trader" }.accounts.first { it.id == "LIV01" }
        try {
            phone.accountMenu("CFD live", "Rename account")
            phone.type("typed_text", "Main CFD")
            phone.tap("OK")
            phone.pause(2000)
            assertEquals("Main CFD", synchronized(phone.backend.state) { account.name })
            assertTrue(phone.screen(), "Main CFD" in phone.texts())
        } finally {
            // Restores the seeded name whether or not the assertions pass.
            synchronized(phone.backend.state) { account.name = "CFD live" }
        }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun `an account set as default from My accounts is the one the next login opens`() {
        val phone = Phone().launch().logIn()
        val accounts = phone.backend.state.clients.first { it.username == "demo" }.accounts
        try {
            phone.accountMenu("Spread bet", "Set as default", tab = "Demo") // the client's accounts are demo accounts
            phone.pause(2000)
            assertTrue(phone.screen(), "Spread bet is now your default account" in phone.texts())
            // Exactly one account may be preferred afterwards, and it must be ABC13.
            assertEquals(listOf("ABC13"), synchronized(phone.backend.state) { accounts.filter { it.preferred }.map { it.id } })
        } finally {
            // Makes ABC12 the only preferred account again.
            synchronized(phone.backend.state) { accounts.forEach { it.preferred = it.id == "ABC12" } }
        }
    }

    @Test
    fun `a client with no demo account creates one from My accounts' demo tab`() {
        val phone = Phone().launch().logIn(username = "shares")
        val accounts = phone.backend.state.clients.first { it.username == "shares" }.accounts
        try {
            phone.tap("Account")
            phone.tap("My accounts")
            phone.pause(2000)
            phone.tap("Demo")
            phone.pause(2000)
            phone.tap("Create a demo account")
            phone.tap("I agree")
            phone.pause(3000)
            // Exactly one demo account must exist after creation; finally removes every demo
            // account, so the client has none again.
            assertEquals(1, synchronized(phone.backend.state) { accounts.count { it.demo } })
            assertTrue(phone.screen(), "CFD" in phone.texts() && "You have no demo accounts" !in phone.texts())
        } finally {
            synchronized(phone.backend.state) { accounts.removeAll { it.demo } }
        }
    }

    @Test
    fun `a wrong password is refused with the reason and the user stays on the login screen`() {
        val phone = Phone().launch().logIn(password = "wrong")
        assertTrue(phone.texts().toString(), "The username or password you entered is incorrect." in phone.texts())
        phone.tap("OK")
        phone.assertOn(LoginActivity::class.java)
    }

    @Test
    fun `logging out from the account tab after the trades tab ends the session and opens the login screen`() {
        val phone = Phone().launch().logIn()
        // The newest session key is taken as the one this login created.
        val cst = phone.backend.state.sessions.keys.last()
        phone.tap("Trades") // no positions: the inspirations list shows
        phone.pause(1000)
        phone.tap("Account")
        phone.tap("Log out")
        phone.tap("OK")
        phone.pause(1000)
        phone.assertOn(LoginActivity::class.java)
        // Logging out must end the session on the backend too, not just on the device.
        assertFalse(cst in phone.backend.state.sessions)
    }

    @Test
    fun `an expired session is renewed with the remembered details and the screen loads`() {
        val phone = Phone().launch()
        phone.type("username", "demo")
        phone.type("password", "password1")
        // The choice is made before logIn, so the saved username and password are what the renewal
        // uses later.
        phone.rememberMe("Remember my username and password")
        phone.logIn()
        phone.openMyAccountsAfterTheSessionExpired()
        assertTrue(phone.screen(), "Account ABC12" in phone.texts())
        // A session for demo exists again after all were cleared, so the renewal logged in anew.
        assertTrue(phone.backend.state.sessions.values.any { it.client.username == "demo" })
    }

    @Test
    fun `the user is logged out when the expired session cannot be renewed`() {
        val phone = Phone().launch().logIn()
        // Without remembered details the renewal has nothing to log in with, so the app falls back
        // to the login screen.
        phone.openMyAccountsAfterTheSessionExpired()
        phone.assertOn(LoginActivity::class.java)
    }

    @Test
    @Config(shadows = [FingerprintSensor::class])
    fun `fingerprint login is set up after a login and logs in the next time`() {
        // Enrolled before launch, so the app offers fingerprint login after the password login.
        Phone.enrolFingerprint()
        val phone = Phone().launch().logIn()
        assertTrue(phone.screen(), phone.texts().any { it.startsWith("Would you like to use your fingerprint to log in next time?") })
        phone.tap("Yes")
        // The first touch confirms the setup; the one after logout logs in with the fingerprint.
        phone.finger()
        phone.pause(1000)
        phone.tap("Account")
        phone.tap("Log out")
        phone.tap("OK")
        phone.pause(1000)
        phone.assertOn(LoginActivity::class.java)
        phone.finger()
        phone.pause(3000)
        phone.assertOn(HomeActivity::class.java)
    }

    @Test
    @Config(qualifiers = "h1200dp") // a phone tall enough to show both account cards
    fun `switching to another account from My accounts logs in to it`() {
        val phone = Phone().launch().logIn()
        phone.tap("Account")
        phone.tap("My accounts")
        phone.pause(2000)
        phone.tap("Demo") // the client's accounts are demo accounts
        phone.pause(2000)
        phone.tap("Spread bet")
        phone.tap("switch_account")
        phone.pause(3000)
        phone.assertOn(HomeActivity::class.java)
        phone.tap("Account")
        assertTrue(phone.screen(), "Account ABC13" in phone.texts())
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun `a live client's demo accounts are listed with the demo environment's tokens and switched to`() {
        val phone = Phone().launch().logIn(username = "trader")
        phone.tap("Account")
        phone.tap("My accounts")
        phone.pause(2000)
        phone.tap("Demo")
        phone.pause(2000)
        phone.tap("CFD demo")
        phone.tap("switch_account")
        phone.pause(3000)
        phone.assertOn(HomeActivity::class.java)
        phone.tap("Account")
        assertTrue(phone.screen(), "Account DEM01" in phone.texts())
    }

    @Test
    @Config(qualifiers = "en-rGB")
    fun `a new demo account is created from the login screen and logged in`() {
        val phone = Phone().launch()
        phone.tap("createAccountButton")
        phone.tap("demoAccountButton")
        phone.pause(2000)
        phone.tap("continueButton")
        phone.type("forename", "Ada")
        phone.type("surname", "Lovelace")
        phone.type("email", "ada@example.com")
        phone.type("phone", "07700900123")
        phone.type("username", "trader")
        phone.type("password", "Secret123")
        // "trader" is an existing username, so the form must show the taken error; waitFor waits
        // until that text appears.
        phone.waitFor("This username is taken")
        assertEquals("This username is taken", (phone.find("usernameLayout") as TextInputLayout).error)
        phone.type("username", "adalovelace")
        phone.type("password", "Secret123")
        phone.pause(1000)
        // The error clears once a free username is typed.
        assertEquals(null, (phone.find("usernameLayout") as TextInputLayout).error)
        phone.tap("submitButton")
        phone.tap("Yes")
        phone.pause(3000)
        phone.assertOn(HomeActivity::class.java)
        // The newest session must belong to the client just created.
        val client = phone.backend.state.sessions.values.last().client
        assertEquals("adalovelace", client.username)
    }

    @Test
    fun `a forgotten password is sent to the account's email address`() {
        val phone = Phone().launch()
        phone.tap("forgottenDetails")
        phone.type("passwordResetEmail", "demo@example.com")
        phone.tap("passwordResetSubmit")
        phone.pause(2000)
        phone.assertOn(PasswordSentActivity::class.java)
        // The backend records each address a reset was sent to, the latest last.
        assertEquals("demo@example.com", phone.backend.state.passwordResetsSent.last())
    }

    @Test
    fun `a password reset is refused for a malformed or unknown email address`() {
        val phone = Phone().launch()
        phone.tap("forgottenDetails")
        phone.type("passwordResetEmail", "demo.example.com")
        phone.tap("passwordResetSubmit")
        // A malformed address is refused on the device before any request, so no pause is needed
        // before reading the error.
        assertEquals("Please enter a valid email address.", (phone.find("passwordResetEmailLayout") as TextInputLayout).error)
        phone.type("passwordResetEmail", "nobody@example.com")
        phone.tap("passwordResetSubmit")
        phone.pause(2000)
        assertTrue(phone.screen(), "This email address does not match our records." in phone.texts())
        // An unknown address gets an on-screen error and is never recorded as sent.
        assertFalse("nobody@example.com" in phone.backend.state.passwordResetsSent)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
