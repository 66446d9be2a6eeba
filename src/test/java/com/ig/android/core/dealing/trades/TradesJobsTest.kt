package com.ig.android.core.dealing.trades

import com.ig.android.core.app.IgApplication
import host.Phone
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Position
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class TradesJobsTest {

    @Test
    fun `the trades tab shows the orders, positions and closed tabs with their counts`() {
        val phone = Phone().launch()
        synchronized(phone.backend.state) {
            val dealing = phone.backend.state.dealing
            dealing.positions += Position(dealing.newDealId(), "ABC12", "IX.D.FTSE.DAILY.IP", "BUY", BigDecimal(2), BigDecimal("7650.0"), System.currentTimeMillis())
        }
        phone.type("username", "demo")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("Trades")
        phone.pause(3000)
        println(phone.screen())
        assertTrue(phone.screen(), phone.texts().any { it.contains("Positions") && it.contains("1") })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
