/*
 * Checks the start of the app from a fresh install: the launcher opens the login screen, and the
 * seeded demo user with password1 reaches HomeActivity after a 3 s pause. Each test builds its own
 * Phone and launches it, and the backend is pointed at once before the class's tests run.
 */
package com.ig.android.core.app

import com.ig.android.core.app.presentation.HomeActivity
import com.ig.android.core.session.presentation.LoginActivity
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class StartTest {
    @get:Rule
    val closing = Phone.Closing()


    @Test
    fun `the launcher opens the login screen on a fresh install`() {
        val phone = Phone().launch()
        assertEquals(phone.screen(), LoginActivity::class.java, phone.activity.javaClass)
    }

    @Test
    fun `the seeded user logs in from the start and lands on home`() {
        val phone = Phone().launch()
        phone.type("username", "demo")
        phone.type("password", "password1")
        phone.tap("login")
        // Gives the login and the landing screen time to finish before checking.
        phone.pause(3000)
        assertEquals(phone.screen(), HomeActivity::class.java, phone.activity.javaClass)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
