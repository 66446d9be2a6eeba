/*
 * Checks the customer agreements screen against the stubbed backend. The client is given a
 * dismissible agreements login form and two agreements, one required, before login. The presenter
 * fetches the agreements through the repository and shows them, then takes checkbox changes and
 * submit calls. A submission is only sent once the required agreement is ticked, and the backend
 * then records acceptance and drops the login form.
 */
package com.zenmeria.onboarding.customeragreements

import com.zenmeria.onboarding.OnboardingRig
import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsData
import com.zenmeria.onboarding.customeragreements.network.gateway.CustomerAgreementsApi
import com.zenmeria.onboarding.customeragreements.network.gateway.CustomerAgreementsRepository
import com.zenmeria.onboarding.customeragreements.network.interactor.GetCustomerAgreementsInteractor
import com.zenmeria.onboarding.customeragreements.network.interactor.SendCustomerAgreementsInteractor
import com.zenmeria.onboarding.customeragreements.network.mapper.CustomerAgreementsOptionMapper
import com.zenmeria.onboarding.customeragreements.network.mapper.CustomerAgreementsResponseMapper
import com.zenmeria.onboarding.customeragreements.presentation.CustomerAgreementsPresenter
import com.zenmeria.onboarding.customeragreements.presentation.CustomerAgreementsView
import com.zenmeria.onboarding.recorder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Agreement
import stubs.backend.LoginForm

@RunWith(RobolectricTestRunner::class)
class CustomerAgreementsTest {
    private val rig = OnboardingRig()

    @After
    fun stop() = rig.close()

    @Test
    fun `the client must tick the required agreement, then accepts all and the restriction goes`() {
        val client = rig.liveClient().apply { loginForms += LoginForm("CUSTOMER_AGREEMENTS", "Agreements", "agreements", dismissible = true) }
        // The first agreement is required and due now, and the second is optional with 14 days
        // left.
        rig.state.onboarding.agreements[client.id] = mutableListOf(
            Agreement(1, "Terms", "Our terms of business", "I accept the terms", required = true, daysLeft = 0),
            Agreement(2, "News", "Market news by email", "Send me news", required = false, daysLeft = 14)
        )
        val session = rig.login(client)
        val repository = CustomerAgreementsRepository(
            CustomerAgreementsResponseMapper(CustomerAgreementsOptionMapper()),
            rig.services(session).createService(CustomerAgreementsApi::class.java)
        )
        val presenter = CustomerAgreementsPresenter(
            recorder(), rig.connection, SendCustomerAgreementsInteractor(repository),
            GetCustomerAgreementsInteractor(rig.accountInfo(session), repository), rig.strings
        )
        var shown: CustomerAgreementsData? = null
        val events = mutableListOf<String>()
        // The view keeps the last data shown, so later assertions see the state after each submit.
        presenter.attachView(object : CustomerAgreementsView by recorder() {
            override fun showAgreements(customerAgreementsData: CustomerAgreementsData) { shown = customerAgreementsData }
            override fun showSendSuccess() { events += "sent" }
        }, null)
        assertEquals(listOf("Terms", "News"), shown!!.items.map { it.title })

        // Only the optional agreement is ticked before submitting.
        presenter.onItemChecked(true, shown!!.items[1])
        presenter.onSubmit()
        // The required, unticked item is flagged with indicate and the optional one is not, and no
        // send happens.
        assertEquals(listOf(true, false), shown!!.items.map { it.indicate })
        assertEquals(emptyList<String>(), events)

        // Selecting all ticks the required agreement too, so this submit reaches the backend.
        presenter.onSelectAll(true)
        presenter.onSubmit()
        assertEquals(listOf("sent"), events)
        // Both stored agreements are now accepted, and the client's agreements login form is gone.
        assertEquals(listOf(true, true), rig.state.onboarding.agreements[client.id]!!.map { it.accepted })
        assertEquals(emptyList<LoginForm>(), client.loginForms)
    }
}
