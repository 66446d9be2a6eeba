package com.zenmeria.android.payments

import com.ig.android.core.app.IgApplication
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The payments jobs from the start: launcher, login, then the screens as the app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class PaymentsJobsTest {
    @get:Rule
    val closing = Phone.Closing()


    @Test
    fun `a demo client tops up the demo account from the account tab`() {
        val phone = loggedIn("demo")
        phone.tap("Account")
        phone.tap("deposit")
        phone.type("demoDepositAmount", "1000")
        phone.tap("demoDepositSubmit")
        phone.pause(2000)
        assertTrue(phone.screen(), "£1000.00 added to your demo account." in phone.texts())
        assertEquals(BigDecimal("11000.00"), phone.backend.state.clients.first { it.username == "demo" }.accounts.first().balance)
    }

    @Test
    fun `a client transfers funds between two own accounts from the account tab`() {
        val phone = loggedIn("demo")
        val (from, to) = phone.backend.state.clients.first { it.username == "demo" }.accounts
        val before = from.balance to to.balance
        phone.tap("Account")
        phone.tap("Transfer funds")
        phone.pause(1000)
        phone.type("fundAmount", "500")
        phone.tap("submitAmount")
        phone.pause(2000)
        assertEquals(phone.screen(), before.first - BigDecimal(500), from.balance)
        assertEquals(before.second + BigDecimal(500), to.balance)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()

        fun loggedIn(username: String): Phone = Phone().launch().apply {
            type("username", username)
            type("password", "password1")
            tap("login")
            pause(3000)
        }
    }
}
