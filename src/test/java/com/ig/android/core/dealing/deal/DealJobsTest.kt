package com.ig.android.core.dealing.deal

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ig.android.core.app.IgApplication
import com.ig.android.core.dealing.deal.tabs.DealingContainerActivity
import com.ig.android.core.dealing.widget.incremental.IncrementalEditText
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dealing jobs from the start: log in, the watchlist on home's markets tab, a market's deal screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class DealJobsTest {
    @get:Rule
    val closing = Phone.Closing()


    private fun loggedIn() = Phone().launch().apply {
        type("username", "demo")
        type("password", "password1")
        tap("login")
        pause(3000)
    }

    @Test
    fun `the watchlist shows the streamed prices of its markets`() {
        val phone = loggedIn()
        phone.pause(1500)
        val price = (phone.find("price") as TextView).text.toString()
        assertTrue(phone.screen(), price.matches(Regex("\\d+\\.\\d+")))
    }

    @Test
    fun `buy on a watchlist row opens that market's deal screen on its new deal tab`() {
        val phone = loggedIn()
        phone.tap("buyButton")
        phone.pause(2000)
        assertEquals(phone.screen(), DealingContainerActivity::class.java, phone.activity.javaClass)
        assertEquals("EUR/USD", (phone.activity.findViewById<TextView>(com.ig.android.core.dealing.R.id.marketName)).text.toString())
        val pager = phone.find("dealTabsPager") as ViewPager
        assertEquals(phone.screen(), "New deal", pager.adapter!!.getPageTitle(pager.currentItem))
        assertTrue(phone.screen(), "Place deal" in phone.texts())
    }

    /** Types into a ticket's number field (size, stop, limit, level), which holds its text field inside. */
    private fun Phone.typeNumber(field: String, text: String) {
        (find(field) as IncrementalEditText).value.setText(text)
        pause(1500)
    }

    @Test
    fun `a new deal shows its margin as the size is typed, places the position and shows its confirmation`() {
        val phone = loggedIn()
        phone.tap("buyButton")
        phone.pause(2000)
        phone.typeNumber("size", "2")
        assertTrue(phone.screen(), (phone.find("primaryValueText") as TextView).text.startsWith("£"))

        phone.tap("submit")
        phone.pause(3000)

        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        assertTrue(phone.screen(), phone.texts().any { it.contains("Direction: BUY\nSize: 2") })
        val position = synchronized(phone.backend.state) { phone.backend.state.dealing.positions.single() }
        assertEquals("CS.D.EURUSD.CFD.IP BUY 2", "${position.epic} ${position.direction} ${position.size}")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
