/*
 * Wires the real account-area presenters, interactors and storage to a MarketsRig, which provides
 * the app context, a logged-in session, backend APIs, price streaming and connection state. Each
 * test then checks what the view receives and what reaches SharedPreferences or the backend's
 * state. Collaborators outside each test's scope are recorder proxies: calls made on them land in
 * a list of name-and-arguments pairs, which the assertions filter or read back with last. Most
 * tests share one CFD AccountInfoProvider, and accountsOf builds others, such as the share dealing
 * one. The rig is closed after each test.
 */
package com.zenmeria.android.accounts

import com.ig.android.core.account.EquityMarginPctCalculator
import com.ig.android.core.account.EquityMarginPctFormatter
import com.ig.android.core.account.EquityMarginPctProvider
import com.ig.android.core.app.locale.SupportedIgLocalesProviderImp
import com.ig.android.core.base.AccountType
import com.ig.android.core.app.IgHosts
import com.ig.android.core.app.settings.BiometricPromptDialogSetting
import com.ig.android.core.session.Logouter
import com.zenmeria.android.accounts.account.presentation.BiometricSettingPresenter
import com.zenmeria.android.accounts.account.presentation.BiometricSettingsView
import javax.inject.Provider
import com.ig.android.core.commons.api.Environment
import com.ig.android.core.base.EnvironmentProvider
import com.zenmeria.android.accounts.account.presentation.SettingsPresenter
import com.zenmeria.android.accounts.account.presentation.SettingsView
import com.zenmeria.android.accounts.addaccount.AccountTypeToAddableAccountMapper
import com.zenmeria.android.accounts.addaccount.AddableAccount
import com.zenmeria.android.accounts.addaccount.AddableAccountTypesApi
import com.zenmeria.android.accounts.addaccount.AddableAccountsInteractor
import com.zenmeria.android.accounts.addaccount.AddableAccountsRepository
import com.zenmeria.android.accounts.addaccount.WebHostUrlProvider
import com.zenmeria.android.accounts.addaccount.presentation.AddableAccountsPresenter
import com.zenmeria.android.accounts.addaccount.presentation.AddableAccountsView
import com.zenmeria.android.accounts.settings.OrderSummaryPreferenceApi
import com.zenmeria.android.accounts.settings.OrderSummaryPreferenceInteractor
import com.zenmeria.android.markets.last
import com.ig.android.core.base.NumberFormatter
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.base.locale.LocaleStore
import com.zenmeria.android.accounts.account.model.AccountInfo
import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import com.zenmeria.android.accounts.account.presentation.AccountBalanceValue
import com.zenmeria.android.accounts.account.presentation.AccountBalancesPresenter
import com.zenmeria.android.accounts.account.presentation.AccountInfoView
import com.zenmeria.android.accounts.account.presentation.BalanceAccountStreamer
import com.zenmeria.android.accounts.account.presentation.SetInitialScreenPresenter
import com.zenmeria.android.accounts.account.presentation.SetInitialScreenView
import com.zenmeria.android.accounts.account.subscription.AccountBalanceSubscription
import com.zenmeria.android.accounts.account.subscription.AccountBalanceSubscriptionDetails
import com.zenmeria.android.accounts.settings.AccountPreferenceStorage
import com.zenmeria.android.accounts.settings.Screen
import com.zenmeria.android.markets.MarketsRig
import com.zenmeria.android.markets.recorder
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.DecimalFormat
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    /**
     * A new rig for each test instance; stop closes it after every test.
     */
    private val rig = MarketsRig()

    private val accounts = accountsOf(AccountType.Cfd)

    /**
     * Each call returns a provider fixed to one account type and to the rig session's account id,
     * flagged as a demo client. Its accountInfo emits one AccountInfo and completes.
     */
    private fun accountsOf(type: AccountType) = object : AccountInfoProvider {
        override fun accountInfo(): Observable<AccountInfo> = Observable.just(AccountInfo(
                "CFD", true, false, "GBP", rig.session.accountId, false, true, false, false, false, true, false, "CFD",
                type, "en_GB", false))
        override val accountType: AccountType = type
        override val accountId: String = rig.session.accountId
        override val demoClient: Boolean = true
    }

    @After
    fun stop() = rig.close()

    @Test
    fun `the account tab streams the balances of the account in its rows`() {
        // A real LocaleProvider over its own preferences file; its two middle collaborators are
        // recorders.
        val locale = LocaleProvider(LocaleStore(rig.app.getSharedPreferences("locale", 0)), recorder(mutableListOf()),
                recorder(mutableListOf()), SupportedIgLocalesProviderImp())
        val details = AccountBalanceSubscriptionDetails(locale,
                EquityMarginPctProvider(EquityMarginPctCalculator(), EquityMarginPctFormatter(NumberFormatter())))
        // Balances stream from the rig's streamer for this account and are formatted with grouping
        // and two decimals, so 10000 shows as 10,000.00.
        val streamer = BalanceAccountStreamer(accounts, AccountBalanceSubscription(rig.streamer, details, accounts), DecimalFormat("#,##0.00"))
        val presenter = AccountBalancesPresenter(accounts, streamer, locale)
        val labels = mutableListOf<Int>()
        // A blocking queue is used because balances may be delivered on another thread; poll below
        // waits up to ten seconds for the first list.
        val rows = LinkedBlockingQueue<List<AccountBalanceValue>>()
        presenter.attachView(object : AccountInfoView {
            override fun showAccountIds(ids: List<Int>) { labels += ids }
            override fun showBalances(balances: List<AccountBalanceValue>) { rows += balances }
        })
        presenter.startStreaming()

        // The labels are checked right after startStreaming, before any balance arrives, in this
        // order: funds, profit and loss, equity, available, margin and equity used.
        assertEquals(listOf(R.string.funds_with_colon, R.string.profit_loss_with_colon, R.string.equity_with_colon,
                R.string.available_with_colon, R.string.margin_with_colon, R.string.equity_used_with_colon), labels)
        // The !! fails the test if no balance list arrives within the ten seconds.
        val balances = rows.poll(10, TimeUnit.SECONDS)!!
        assertTrue(balances[0].text, balances[0].text.contains("10,000.00"))
        // Going by the label order, the second row is profit and loss, and it must be highlighted.
        assertTrue(balances[1].isHighlighted)
        // Stops the stream so that it does not outlive the test.
        presenter.stopStreaming()
    }

    @Test
    fun `the start screen chosen is kept for the account`() {
        // The storage is keyed through the provider's account.
        val storage = AccountPreferenceStorage(rig.app.getSharedPreferences("account", 0), accounts)
        val presenter = SetInitialScreenPresenter(storage, accounts)
        presenter.attach(recorder<SetInitialScreenView>(mutableListOf()))

        // After saving, both the observed start screen and the per-account provider must give
        // TRADES.
        presenter.saveScreen(Screen.TRADES)

        assertEquals(Screen.TRADES, storage.observeInitialScreen().blockingFirst())
        // initialScreenProvider returns a function, which is invoked here for the session's
        // account.
        assertEquals(Screen.TRADES, storage.initialScreenProvider(rig.session.accountId)())
    }

    @Test
    fun `the account types the client does not hold are offered with their application forms`() {
        // The PROD environment fixes the web host that the application form links are built on.
        val hosts = WebHostUrlProvider(object : EnvironmentProvider { override fun get() = Environment.PROD }, IgHosts())
        // The repository asks the backend which account types can be added and maps each one to
        // its form on that host.
        val repository = AddableAccountsRepository(rig.api<AddableAccountTypesApi>(), accounts, AccountTypeToAddableAccountMapper(hosts))
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        AddableAccountsPresenter(AddableAccountsInteractor(repository, rig.connection)).attach(recorder<AddableAccountsView>(calls))

        val web = IgHosts().prodWebUrl
        // Expects share dealing, ISA and SIPP, in that order, each at
        // /applications/<code>?locale=en_GB under the production web URL. The CFD account already
        // held is not in the list.
        assertEquals(listOf(AddableAccount.ShareDealing("$web/applications/IGSTK?locale=en_GB"),
                AddableAccount.Isa("$web/applications/IGISA?locale=en_GB"), AddableAccount.Sipp("$web/applications/IGSIPP?locale=en_GB")),
                calls.last("showAccounts")[0])
    }

    @Test
    fun `order summaries of a share dealing account are switched on the backend`() {
        // A stockbroking account, because the order summary switch is tested for share dealing.
        val shares = accountsOf(AccountType.Stockbroking())
        val storage = AccountPreferenceStorage(rig.app.getSharedPreferences("account", 0), shares)
        // Only the storage, the account provider, the interactor and the connection are real; the
        // other four collaborators are recorders.
        val presenter = SettingsPresenter(recorder(mutableListOf()), storage, shares, recorder(mutableListOf()),
                OrderSummaryPreferenceInteractor(rig.api<OrderSummaryPreferenceApi>(), storage), rig.connection,
                recorder(mutableListOf()), recorder(mutableListOf()))
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        presenter.attach(recorder<SettingsView>(calls))
        // Attaching already shows the switch ticked, before any change is made.
        assertEquals(listOf(true), calls.last("setOrderSummariesChecked"))

        // Switching off must change the backend's record for this client and untick the view, with
        // no connection error recorded.
        presenter.updateOrderSummaries(false)

        // orderSummaries is keyed by client id and is read while holding the state's lock.
        assertEquals(false, synchronized(rig.state) { rig.state.marketsPart.orderSummaries[rig.session.client.id] })
        assertEquals(listOf(false), calls.last("setOrderSummariesChecked"))
        assertEquals(emptyList<Any>(), calls.filter { it.first == "showServiceConnectionError" })
    }

    @Test
    fun `turning biometric login on logs out so that the next login offers its setup`() {
        // The prompt starts as already seen, so the test can show that turning biometrics on
        // clears that flag.
        val prompt = BiometricPromptDialogSetting(rig.app.getSharedPreferences("biometric", 0)).apply { setPromptSeen(true) }
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        // The authentication provider throws if it is asked for anything, so the flow must not
        // authenticate before re-login. Every other collaborator records into calls.
        val presenter = BiometricSettingPresenter(recorder(calls), Provider { error("no authentication before re-login") },
                recorder(calls), prompt, recorder<Logouter>(calls), recorder(calls), recorder(calls))
        presenter.attachView(recorder<BiometricSettingsView>(calls), null)

        // Turning the switch on asks the user to log in again, and confirming performs the logout.
        presenter.onSwitchToggled(true)
        presenter.onReloginConfirmed()

        // Filtering down to the two names checks their relative order, dialog before logout, while
        // ignoring any other recorded calls.
        assertEquals(listOf("showReloginDialog", "logout"), calls.map { it.first }.filter { it == "showReloginDialog" || it == "logout" })
        // The seen flag is cleared, so the next login offers biometric setup.
        assertEquals(false, prompt.isPromptSeen())
    }
}
