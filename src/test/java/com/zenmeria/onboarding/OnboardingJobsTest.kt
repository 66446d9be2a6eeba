package com.zenmeria.onboarding

import com.ig.android.core.app.IgApplication
import com.ig.android.core.app.presentation.HomeActivity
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
import stubs.backend.Account
import stubs.backend.Client
import java.math.BigDecimal

/** The onboarding jobs from the start: launcher, login, then the screens as the app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class OnboardingJobsTest {
    @get:Rule
    val closing = Phone.Closing()


    @Test
    fun `a demo client applies for a live account on the web form from the account tab`() {
        val client = Client("ONB1", "upgrader", "password1", mutableListOf(Account("ONBD1", "CFD", "CFD", "GBP", BigDecimal.TEN, demo = true, preferred = true)))
        val phone = Phone().logIn(client)
        phone.tap("Account")
        phone.tap("Create live account")
        phone.pause(1000)
        FormPage(phone).fillIn(mapOf("firstName" to "Ann", "lastName" to "Lee"))
        assertEquals(phone.screen(), HomeActivity::class.java, phone.activity.javaClass)
        assertTrue(client.pendingRegistration)
        assertEquals(1, client.accounts.count { !it.demo })
    }

    @Test
    fun `a client whose registration is pending is asked on login to resume it and completes the form`() {
        val client = Client("ONB2", "pending", "password1", mutableListOf(Account("ONBL2", "CFD", "CFD", "GBP", BigDecimal.TEN, demo = false, preferred = true)))
            .apply { pendingRegistration = true }
        val phone = Phone().logIn(client)
        assertTrue(phone.screen(), "Complete your application to start trading" in phone.texts())
        phone.tap("Continue application")
        phone.pause(1000)
        FormPage(phone).fillIn(mapOf("firstName" to "Ann", "lastName" to "Lee"))
        assertEquals(phone.screen(), HomeActivity::class.java, phone.activity.javaClass)
        assertFalse(client.pendingRegistration)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
