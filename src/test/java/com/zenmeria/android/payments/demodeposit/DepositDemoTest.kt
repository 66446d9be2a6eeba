package com.zenmeria.android.payments.demodeposit

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.depositdemo.model.DepositDemoModel
import com.zenmeria.android.payments.PaymentsRig
import com.zenmeria.android.payments.di.PaymentsDemoModule
import com.zenmeria.android.payments.paymentmethods.presentation.demodeposit.DepositDemoInteractor
import com.zenmeria.android.payments.settled
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Job 10: topping up a demo account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DepositDemoTest {
    private val rig = PaymentsRig("demo")

    @After
    fun stop() = rig.close()

    @Test
    fun `a demo top-up adds play money to the demo account`() {
        val topUps = DepositDemoInteractor(PaymentsDemoModule().provideDepositDemoController(rig.facade))
        topUps.deposit(DepositDemoModel(BigDecimal("5000")))
        val result = (topUps.events().settled().data as PaymentResult.Success).result
        assertEquals("£5000.00 added to your demo account.", result.message)
        assertEquals(BigDecimal("15000.00"), rig.account.balance)
    }
}
