package com.zenmeria.onboarding

import com.ig.android.core.app.IgApplication
import com.zenmeria.android.payments.PaymentsJobsTest.Companion.loggedIn
import com.zenmeria.onboarding.createaccount.presentation.CreateAccountActivity
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The onboarding jobs from the start: launcher, login, then the screens as the app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class OnboardingJobsTest {
    @get:Rule
    val closing = Phone.Closing()


    @Test
    fun `a demo client opens the live account form from the account tab`() {
        val phone = loggedIn("demo")
        phone.tap("Account")
        phone.tap("Create live account")
        phone.pause(2000)
        assertEquals(phone.screen(), CreateAccountActivity::class.java, phone.activity.javaClass)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
