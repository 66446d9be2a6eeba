/*
 * Turns the logged-in session into the account models and single values that the dealing,
 * notifications, accounts, markets, onboarding, payments and legacy modules read. Each mapper
 * copies session fields one to one. Feature switches come from checking whether a flag is in
 * enabledInternetMonitorFlags. Streams map loggedInObservable, except onboarding, which maps
 * getSessionDetails so that a logout also reaches it. The nested provider objects forward to the
 * outer getters and mappers, so a change to a mapper changes both the outer interface and the
 * nested one.
 */
package com.ig.android.core.app.interactor

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.dealing.DealingAccountInfo
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.DealingRestrictions
import com.ig.android.core.dealing.JapaneseTicketsData
import com.ig.android.core.session.data.InternetMonitorFlag
import com.ig.android.core.session.data.SessionStatus
import com.ig.android.core.session.data.SessionStatus.LoggedIn
import com.ig.android.core.session.interactor.SessionDetailsProvider
import com.ig.legacy.accounts.LegacyAccountInfo
import com.ig.legacy.accounts.LegacyAccountInfoProvider
import com.zenmeria.android.accounts.account.model.AccountInfo
import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import com.zenmeria.android.markets.MarketsAccountInfo
import com.zenmeria.android.markets.MarketsAccountInfoProvider
import com.zenmeria.android.notifications.NotificationsAccountInfoProvider
import com.zenmeria.android.payments.Account
import com.zenmeria.android.payments.PaymentsAccountInfo
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.PaymentsAvailability
import com.zenmeria.onboarding.OnboardingAccountInfo
import com.zenmeria.onboarding.OnboardingAccountInfoProvider

import io.reactivex.Observable

import java.util.Currency

import javax.inject.Inject

/**
 * Bridges one session source to many module-specific provider interfaces. Plain getters read the
 * session at call time and never update afterwards. Observable getters rebuild their model from
 * scratch on every session emission.
 *
 * Each module names its stream observeAccountInfo, each with its own model, so one class cannot
 * implement them all: the dealing, accounts and notifications providers are this class, and the
 * markets, onboarding, payments and legacy providers are the objects below, reading the same
 * session.
 */
class AccountInfoProviderImpl @Inject constructor(
  private val sessionDetailsProvider: SessionDetailsProvider,
  private val localeProvider: LocaleProvider
) :
  DealingAccountInfoProvider,
  NotificationsAccountInfoProvider,
  AccountInfoProvider {

  /**
   * Returns the session provider's logged-in stream unchanged. legacyAccountInfo and accountInfo
   * map over it, so every emission there drives both.
   */
  fun observeLoggedInSession(): Observable<LoggedIn> =
    sessionDetailsProvider.loggedInObservable()

  /**
   * The logged-in session at call time; throws when nobody is logged in, like the snapshot.
   */
  private fun currentSession(): LoggedIn =
    sessionDetailsProvider.getSessionDetails().blockingFirst() as LoggedIn

  /**
   * Flattens one LoggedIn into the dealing model. dealingDisabled is the negation of
   * dealingEnabled, so dealingEnabled = true yields dealingDisabled = false. The key-information
   * switch, the NWTP switch and the four Japanese ticket switches are each true only when their
   * flag is in enabledInternetMonitorFlags. A flag missing from the set reads as false.
   */
  private fun toDealingAccountInfo(
    loggedInSessionDetails: LoggedIn
  ) =
    DealingAccountInfo(
      securityToken = loggedInSessionDetails.accountSecurityToken,
      clientToken = loggedInSessionDetails.clientSecurityToken,
      accountId = loggedInSessionDetails.accountId,
      siteType = loggedInSessionDetails.siteType,
      clientType = loggedInSessionDetails.clientType,
      webSiteId = loggedInSessionDetails.webSiteId,
      clientLocale = loggedInSessionDetails.clientLocale,
      dealingRestrictions = DealingRestrictions(
        pendingRegistration = loggedInSessionDetails.pendingRegistration,
        dealingDisabled = !loggedInSessionDetails.dealingEnabled
      ),
      demoClient = loggedInSessionDetails.demoClient,
      keyInformationDocumentsEnabled = loggedInSessionDetails
        .enabledInternetMonitorFlags.contains(InternetMonitorFlag.LEVERAGED_KID),
      controlledRisk = loggedInSessionDetails.controlledRisk,
      productCode = loggedInSessionDetails.productCode,
      trackingId = loggedInSessionDetails.trackingId,
      currencyIsoCode = loggedInSessionDetails.currencyIsoCode,
      alignNwtpDealSettings = loggedInSessionDetails.enabledInternetMonitorFlags.contains(
        InternetMonitorFlag.ALIGN_NWTP_DEAL_SETTINGS
      ),
      igCompany = loggedInSessionDetails.igCompany,
      japaneseTicketsData = JapaneseTicketsData(
        assetClass = loggedInSessionDetails.assetClass,
        fxTicketsImFlagEnabled = loggedInSessionDetails
          .enabledInternetMonitorFlags.contains(InternetMonitorFlag.JAPAN_FX_TICKETS),
        bondsTicketsImFlagEnabled = loggedInSessionDetails
          .enabledInternetMonitorFlags.contains(InternetMonitorFlag.JAPAN_BONDS_TICKETS),
        commoditiesTicketsImFlagEnabled = loggedInSessionDetails
          .enabledInternetMonitorFlags.contains(InternetMonitorFlag.JAPAN_COMMODITIES_TICKETS),
        indicesTicketsImFlagEnabled = loggedInSessionDetails
          .enabledInternetMonitorFlags.contains(InternetMonitorFlag.JAPAN_INDICES_TICKETS)
      ),
      accountType = loggedInSessionDetails.accountType
    )

  /**
   * clientSecurityToken carries the client token and clientSecurityTokenLive the live client
   * token, so the two must not be swapped.
   */
  private fun createOnboardingAccountInfo(
    loggedInSessionDetails: LoggedIn
  ) = OnboardingAccountInfo.LoggedIn(
    clientSecurityToken = loggedInSessionDetails.clientSecurityToken,
    clientSecurityTokenLive = loggedInSessionDetails.clientSecurityTokenLive,
    accountSecurityToken = loggedInSessionDetails.accountSecurityToken,
    pendingRegistration = loggedInSessionDetails.pendingRegistration,
    accountId = loggedInSessionDetails.accountId,
    hasActiveLiveAccounts = loggedInSessionDetails.hasActiveLiveAccounts,
    igCompany = loggedInSessionDetails.igCompany,
    clientLocale = loggedInSessionDetails.clientLocale,
    clientCountry = loggedInSessionDetails.clientCountry,
    preloginFormData = loggedInSessionDetails.preloginFormData,
    demoClient = loggedInSessionDetails.demoClient,
    trackingId = loggedInSessionDetails.trackingId,
    igCommunityEnabled = isCommunityEnabled(loggedInSessionDetails),
    isInTrialTrading = loggedInSessionDetails.isInTrialTrading,
    numberOfDaysLeftTrialTrading = loggedInSessionDetails.numberOfDaysLeftTrialTrading,
    productCode = loggedInSessionDetails.productCode,
    japaneseEkycEnabled = loggedInSessionDetails.enabledInternetMonitorFlags
      .contains((InternetMonitorFlag.JAPANESE_EKYC_ENABLED))
  )

  /**
   * All four conditions must hold: the flag is enabled, the client is not demo, the locale
   * provider reports English, and igCompany differs from the one excluded value under
   * case-sensitive string equality. localeProvider is read on each call, so the same session can
   * give a different answer after a locale change once a stream emits again. Both the onboarding
   * and the accounts models use this check.
   */
  private fun isCommunityEnabled(loggedInSessionDetails: LoggedIn) =
    loggedInSessionDetails.enabledInternetMonitorFlags.contains(
      InternetMonitorFlag.IG_COMMUNITY_ENABLED
    ) &&
      !loggedInSessionDetails.demoClient &&
      localeProvider.isEnglishLocale() &&
      loggedInSessionDetails.igCompany != "igus"

  /**
   * Read from the account snapshot on every access and never cached. The markets and onboarding
   * nested providers forward here, so they also see the current value on each read.
   */
  override val accountType: AccountType
    get() = sessionDetailsProvider.requireAccountSnapshot().accountType

  /**
   * Passes the two arguments, in order, to the session provider's renameAccount and returns
   * whatever that call returns.
   */
  fun updateSession(accountId: String, name: String) =
    sessionDetailsProvider.renameAccount(accountId, name)

  /**
   * Emits Unit once per logged-in emission and drops the session. Subscribers only learn that
   * something changed and must read the getters again for the values.
   */
  override fun getAccountInfoUpdates(): Observable<Unit> =
    sessionDetailsProvider.loggedInObservable().map { }

  /**
   * Rebuilds the payments model on each logged-in emission. The account list is copied into
   * payments Account entries holding name, id and product code.
   */
  fun paymentsAccountInfo(): Observable<PaymentsAccountInfo> {
    return sessionDetailsProvider.loggedInObservable().map {
      // isTrialTradingExpired is derived rather than copied: a numberOfDaysLeftTrialTrading of 1
      // gives false, while 0 or any negative value gives true, whatever isInTrialTrading says.
      // Each of the six availability switches tests a single flag.
      PaymentsAccountInfo(
        securityToken = it.accountSecurityToken,
        clientToken = it.clientSecurityToken,
        currencyIsoCode = it.currencyIsoCode,
        clientId = it.clientId,
        clientType = it.clientType,
        igCompany = it.igCompany,
        accountId = it.accountId,
        siteId = it.webSiteId,
        accounts = it.accounts.map { account ->
          Account(
            accountName = account.accountName,
            accountId = account.accountId,
            productCode = account.productCode
          )
        },
        pendingRegistration = it.pendingRegistration,
        documentInfoIsPending = it.documentInfoIsPending,
        isInTrialTrading = it.isInTrialTrading,
        isTrialTradingExpired = (it.numberOfDaysLeftTrialTrading <= 0),
        clientLocale = it.clientLocale,
        paymentsAvailability = PaymentsAvailability(
          bankMaintenanceAvailable = it
            .enabledInternetMonitorFlags.contains(InternetMonitorFlag.BANK_MAINTENANCE_AVAILABLE),
          bankDepositsAvailable = it
            .enabledInternetMonitorFlags.contains(InternetMonitorFlag.BANK_DEPOSITS_AVAILABLE),
          bankWithdrawalsAvailable = it
            .enabledInternetMonitorFlags.contains(InternetMonitorFlag.BANK_WITHDRAWALS_AVAILABLE),
          cardMaintenanceAvailable = it
            .enabledInternetMonitorFlags.contains(InternetMonitorFlag.CARD_MAINTENANCE_AVAILABLE),
          cardDepositsAvailable = it
            .enabledInternetMonitorFlags.contains(InternetMonitorFlag.CARD_DEPOSITS_AVAILABLE),
          cardWithdrawalsAvailable = it
            .enabledInternetMonitorFlags.contains(InternetMonitorFlag.CARD_WITHDRAWALS_AVAILABLE)
        ),
        dealingEnabled = it.dealingEnabled,
        accountType = it.accountType
      )
    }
  }

  /**
   * Goes through currentSession, so it blocks until getSessionDetails emits and fails with a
   * ClassCastException when that first value is LoggedOut.
   */
  override val clientLocale: String
    get() = currentSession().clientLocale

  /**
   * Same snapshot field as demoClient below, exposed under the name this interface requires.
   */
  override val isDemoClient: Boolean
    get() = sessionDetailsProvider.requireAccountSnapshot().demoClient

  /**
   * Comes from the locale provider, not from the session, so it does not depend on session state.
   * The onboarding nested provider forwards here.
   */
  val locale: String
    get() = localeProvider.getLocaleString()

  /**
   * Keeps only four session fields. A session change that touches none of them still emits a new
   * but equal model, because no deduplication is applied.
   */
  fun marketsAccountInfo(): Observable<MarketsAccountInfo> {
    return sessionDetailsProvider.loggedInObservable().map {
      MarketsAccountInfo(
        isControlledRisk = it.controlledRisk,
        isDealingEnabled = it.dealingEnabled,
        accountId = it.accountId,
        accountType = it.accountType
      )
    }
  }

  /**
   * Like the other snapshot-backed getters, this reads requireAccountSnapshot on every access. The
   * value reflects the session at the moment of the read.
   */
  override val accountId: String
    get() = sessionDetailsProvider.requireAccountSnapshot().accountId

  override val demoClient: Boolean
    get() = sessionDetailsProvider.requireAccountSnapshot().demoClient

  override val trackingId: String?
    get() = sessionDetailsProvider.requireAccountSnapshot().trackingId

  override val isControlledRisk: Boolean
    get() = sessionDetailsProvider.requireAccountSnapshot().controlledRisk

  override val currencyIsoCode: String
    get() = sessionDetailsProvider.requireAccountSnapshot().currencyIsoCode

  override val siteId: String
    get() = sessionDetailsProvider.requireAccountSnapshot().webSiteId

  override val swapBand: Int
    get() = sessionDetailsProvider.requireAccountSnapshot().swapBand

  /**
   * The session's currentAccountCurrencyFid under another name; a null value passes through as
   * null.
   */
  override val currencyExchangeRateEpic: String?
    get() = sessionDetailsProvider.requireAccountSnapshot().currentAccountCurrencyFid

  /**
   * Each logged-in emission is rebuilt through toDealingAccountInfo, so a new dealing model is
   * emitted whenever the session emits.
   */
  override fun observeAccountInfo(): Observable<DealingAccountInfo> =
    sessionDetailsProvider
      .loggedInObservable()
      .map { toDealingAccountInfo(it) }

  /**
   * Built on getSessionDetails rather than loggedInObservable, so a logout reaches subscribers as
   * OnboardingAccountInfo.LoggedOut instead of producing no emission.
   */
  fun onboardingAccountInfo(): Observable<OnboardingAccountInfo> =
    sessionDetailsProvider.getSessionDetails().map { sessionDetails ->
      when (sessionDetails) {
        is LoggedIn -> createOnboardingAccountInfo(sessionDetails)
        // This when is used as an expression and has no else, so it must cover every SessionStatus
        // case. A new case needs a branch here.
        SessionStatus.LoggedOut -> OnboardingAccountInfo.LoggedOut
      }
    }

  /**
   * The digits of the account currency, two unless the currency says otherwise.
   */
  override val decimalPlaces: Int
    get() = Currency.getInstance(sessionDetailsProvider.requireAccountSnapshot().currencyIsoCode)
      .defaultFractionDigits.takeIf { it >= 0 } ?: 2

  /**
   * Goes through observeLoggedInSession(), which is the same logged-in stream the other observable
   * getters use directly.
   */
  fun legacyAccountInfo(): Observable<LegacyAccountInfo> =
    observeLoggedInSession().map {
      // The legacy model's cst field takes the client security token.
      LegacyAccountInfo(
        hasActiveLiveAccounts = it.hasActiveLiveAccounts,
        hasActiveDemoAccounts = it.hasActiveDemoAccounts,
        documentInfoIsPending = it.documentInfoIsPending,
        accountId = it.accountId,
        cst = it.clientSecurityToken
      )
    }

  /**
   * Goes through currentSession and so blocks like clientLocale. The payments nested provider
   * reads this value through its own securityToken.
   */
  override val securityToken: String
    get() = currentSession().accountSecurityToken

  override fun accountInfo(): Observable<AccountInfo> =
    observeLoggedInSession().map {
      // hasOtherAccounts needs two or more accounts, so a list holding only the current account
      // gives false. isCommunityEnabled reuses the same four-part check as onboarding.
      AccountInfo(
        clientName = it.accountName,
        isVirtualClient = it.demoClient,
        hasActiveRealAccount = it.hasActiveLiveAccounts,
        currencyIso = it.currencyIsoCode,
        accountId = it.accountId,
        isEconomicCalendarAvailable = it.enabledInternetMonitorFlags
          .contains(InternetMonitorFlag.ECONOMIC_CALENDAR_AVAILABLE),
        isPaymentAvailable = it.enabledInternetMonitorFlags
          .contains(InternetMonitorFlag.PAYMENTS_AVAILABLE),
        isMailInboxEnabled = it.enabledInternetMonitorFlags
          .contains(InternetMonitorFlag.MYIG_INBOX_ENABLED),
        isCardWithdrawalsEnabled = it.enabledInternetMonitorFlags
          .contains(InternetMonitorFlag.CARD_WITHDRAWALS_AVAILABLE),
        isBankWithdrawalsEnabled = it.enabledInternetMonitorFlags
          .contains(InternetMonitorFlag.BANK_WITHDRAWALS_AVAILABLE),
        hasOtherAccounts = it.accounts.size > 1,
        isCommunityEnabled = isCommunityEnabled(it),
        productCode = it.productCode,
        accountType = it.accountType,
        clientLocale = it.clientLocale,
        hasGamingCapabilities = it.enabledInternetMonitorFlags
          .contains(InternetMonitorFlag.GAMING_CAPABILITIES)
      )
    }

  /**
   * Forwards the flag to the session provider's updateLoginFlag. The legacy nested provider calls
   * this method.
   */
  fun setHasActiveDemoAccount(hasActiveDemoAccount: Boolean) =
    sessionDetailsProvider.updateLoginFlag(hasActiveDemoAccount)

  /**
   * Created once per outer instance. Its getters forward to the outer class at each access, so
   * nothing is copied when the object is created.
   */
  val marketsAccountInfoProvider: MarketsAccountInfoProvider = object : MarketsAccountInfoProvider {
    override val accountType: AccountType get() = this@AccountInfoProviderImpl.accountType
    override fun observeAccountInfo() = marketsAccountInfo()
  }

  val onboardingAccountInfoProvider: OnboardingAccountInfoProvider = object : OnboardingAccountInfoProvider {
    override fun observeAccountInfo() = onboardingAccountInfo()
    override val accountType: AccountType get() = this@AccountInfoProviderImpl.accountType
    override val locale: String get() = this@AccountInfoProviderImpl.locale
  }

  /**
   * The token, id and demo flag are read lazily through the outer getters, so securityToken blocks
   * just as the outer one does.
   */
  val paymentsAccountInfoProvider: PaymentsAccountInfoProvider = object : PaymentsAccountInfoProvider {
    override val securityToken: String get() = this@AccountInfoProviderImpl.securityToken
    override val accountId: String get() = this@AccountInfoProviderImpl.accountId
    override val demoClient: Boolean get() = this@AccountInfoProviderImpl.demoClient
    override fun observeAccountInfo() = paymentsAccountInfo()
  }

  /**
   * Every member delegates to the outer class, so legacy callers share the same session reads and
   * writes as the outer interfaces.
   */
  val legacyAccountInfoProvider: LegacyAccountInfoProvider = object : LegacyAccountInfoProvider {
    override fun updateSession(cst: String, securityToken: String) =
      this@AccountInfoProviderImpl.updateSession(cst, securityToken)
    override val demoClient: Boolean get() = this@AccountInfoProviderImpl.demoClient
    override val accountId: String get() = this@AccountInfoProviderImpl.accountId
    override fun setHasActiveDemoAccount(hasActiveDemoAccount: Boolean) =
      this@AccountInfoProviderImpl.setHasActiveDemoAccount(hasActiveDemoAccount)
    override fun observeAccountInfo() = legacyAccountInfo()
  }
}
