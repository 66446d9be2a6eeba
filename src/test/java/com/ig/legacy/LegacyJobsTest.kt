package com.ig.legacy

import com.ig.android.core.app.IgApplication
import com.ig.legacy.economiccalendar.EconomicCalendarActivity
import com.zenmeria.android.markets.loggedIn
import com.zenmeria.android.markets.shown
import host.Phone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The legacy screens from the start, reached from the account tab as the session's features allow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class LegacyJobsTest {
    @get:Rule
    val closing = Phone.Closing()

    private val state = Phone.startedBackend.state
    private val demo = state.clients.first { it.username == "demo" }

    @After
    fun restore() = synchronized(state) { demo.features.clear() }

    @Test
    fun `the economic calendar opens from the account tab when the session allows it and lists the day's macroeconomic events`() {
        synchronized(state) { demo.features["ECONOMIC_CALENDAR_AVAILABLE"] = true }
        val phone = loggedIn()
        phone.tap("Account")
        phone.pause(1000)
        phone.tap("Economic calendar")
        phone.pause(2000)
        assertEquals(phone.screen(), EconomicCalendarActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.screen(), listOf("Retail sales", "+0.2%", "+0.4%").all { it in phone.shown() })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
