/*
 * Checks LStreamerClient against the local Backend's streaming URL. One test logs in directly on
 * the backend state, subscribes to a market's prices and waits for its bid to change. The other
 * connects with credentials that have no session and waits for the error listener. Updates and
 * errors are put into blocking queues so the test thread can wait on them with timeouts.
 */
package com.ig.lightstreamer

import com.ig.lightstreamer.connectiondetails.ConnectionDetails
import com.ig.lightstreamer.connectiondetails.Credentials
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.StreamerSubscription
import com.ig.lightstreamer.tracker.RunnableTracker
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.Backend
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class LStreamerClientTest {
    private val backend = Backend().start()
    private val errors = LinkedBlockingQueue<String>()
    /**
     * The error listener queues each message it gets, and the client runs on a single-threaded
     * scheduled executor.
     */
    private val client = LStreamerClient.Builder({ errors += it }, Executors.newSingleThreadScheduledExecutor(), RunnableTracker()).build()

    @After
    fun stop() = backend.stop()

    @Test
    fun `streams the prices of a market as they move`() {
        // Logs in on the backend state under its lock, which gives the account id, CST and XST
        // without an HTTP call.
        val session = synchronized(backend.state) { backend.state.login(backend.state.clients.first()) }
        client.setConnectionDetails(
            ConnectionDetails.Builder(backend.streamingUrl).withCredentials(Credentials(session.accountId, session.cst, session.xst)).build()
        )
        val bids = LinkedBlockingQueue<String>()
        val subscription = StreamerSubscription.builder().mergeMode().withItem(Item("V2-F-BID,OFR|CS.D.EURUSD.CFD.IP"))
            .withFields(Field("BID"), Field("OFR")).build()

        // Each update's BID value is queued for the test thread to read.
        val unsubscriber = client.subscribe(subscription) { update -> bids += update.getValue(Field("BID")) }

        val first = bids.poll(5, TimeUnit.SECONDS)
        // The first bid must arrive within 5 s and must parse as a positive number.
        assertTrue(first!!.toBigDecimal().signum() > 0)
        var next = bids.poll(10, TimeUnit.SECONDS)
        // Repeats of the first bid are skipped, so the assertion checks the first value that
        // differs.
        while (next == first) next = bids.poll(10, TimeUnit.SECONDS)
        assertNotEquals(first, next)
        unsubscriber.unsubscribe()
    }

    @Test
    fun `reports a refused session to the error listener`() {
        client.setConnectionDetails(
            ConnectionDetails.Builder(backend.streamingUrl).withCredentials(Credentials("ABC12", "no-such-cst", "no-such-xst")).build()
        )
        client.subscribe(StreamerSubscription.builder().mergeMode().withItem(Item("V2-F-BID|CS.D.EURUSD.CFD.IP")).withFields(Field("BID")).build()) {}

        // The reported error must name ABC12, the account id in the refused credentials.
        assertTrue(errors.poll(5, TimeUnit.SECONDS)!!.contains("ABC12"))
    }
}
