package com.ig.android.core.app.interactor

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.dealing.DealingAccountInfo
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.DealingRestrictions
import com.ig.android.core.dealing.JapaneseTicketsData
import com.ig.android.core.session.data.InternetMonitorFlag
import com.ig.android.core.session.data.SessionStatus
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

import javax.inject.Inject

/**
 * Bridges one session source to many module-specific provider interfaces. Plain getters read the
 * account snapshot at call time and never update afterwards. Observable getters rebuild their
 * model from scratch on every session emission.
 */
class AccountInfoProviderImpl @Inject constructor(
  private val sessionDetailsProvider: SessionDetailsProvider,
  private val localeProvider: LocaleProvider
) :
  DealingAccountInfoProvider,
  MarketsAccountInfoProvider,
  OnboardingAccountInfoProvider,
  PaymentsAccountInfoProvider,
  NotificationsAccountInfoProvider,
  AccountInfoProvider,
  LegacyAccountInfoProvider {

  fun observeLoggedInSession() =
    sessionDetailsProvider.loggedInObservable()

  /**
   * Maps a logged-in session to the dealing model. Every Boolean here comes either from a session
   * predicate or from membership in the enabled monitor flag set, so a missing flag always reads
   * as false.
   */
  private fun toDealingAccountInfo(
    loggedInSessionDetails: LoggedIn
  ) =
    DealingAccountInfo(
      account2securityToken = loggedInSessionDetails.accountSecurityToken,
      clientSecurityToken = loggedInSessionDetails.clientSecurityToken,
      accountId = loggedInSessionDetails.accountId,
      siteType = loggedInSessionDetails.siteType,
      clientType = loggedInSessionDetails.clientType,
      webSiteId = loggedInSessionDetails.webSiteId,
      clientLocale = loggedInSessionDetails.clientLocale,
      restrictions = DealingRestrictions(
        accountPromoted = loggedInSessionDetails.isPendingRegistration(),
        noDealingRights = !loggedInSessionDetails.isDealingEnabled()
      ),
      isVirtualClient = loggedInSessionDetails.isDemoClient(),
      isLeveredKidPhase = loggedInSessionDetails
        .enabledInternetMonitorFlags.contains(InternetMonitorFlag.LEVERAGED_KID),
      isClientRiskControlled = loggedInSessionDetails.isControlledRisk(),
      productCode = loggedInSessionDetails.productCode,
      trackingId = loggedInSessionDetails.trackingId,
      clientCurrency = loggedInSessionDetails.currencyIsoCode,
      isNewDealSettingsApiEnabled = loggedInSessionDetails.enabledInternetMonitorFlags.contains(
        InternetMonitorFlag.ALIGN_NWTP_DEAL_SETTINGS
      ),
      igCompany = loggedInSessionDetails.igCompany,
      japaneseTicketsData = JapaneseTicketsData(
        assetClass = loggedInSessionDetails.assetClass,
        fxTicketsEnabled = loggedInSessionDetails
          .enabledInternetMonitorFlags.contains(InternetMonitorFlag.JAPAN_FX_TICKETS),
        bondsTicketsEnabled = loggedInSessionDetails
          .enabledInternetMonitorFlags.contains(InternetMonitorFlag.JAPAN_BONDS_TICKETS),
        commoditiesTicketsEnabled = loggedInSessionDetails
          .enabledInternetMonitorFlags.contains(InternetMonitorFlag.JAPAN_COMMODITIES_TICKETS),
        indicesTicketsEnabled = loggedInSessionDetails
          .enabledInternetMonitorFlags.contains(InternetMonitorFlag.JAPAN_INDICES_TICKETS)
      ),
      accountType = loggedInSessionDetails.accountType
    )

  /**
   * asi carries the client token and asi2 the live client token, so the two must not be swapped.
   */
  private fun createOnboardingAccountInfo(
    loggedInSessionDetails: LoggedIn
  ) = OnboardingAccountInfo.LoggedIn(
    asi = loggedInSessionDetails.clientSecurityToken,
    asi2 = loggedInSessionDetails.clientSecurityTokenLive,
    account2securityToken = loggedInSessionDetails.accountSecurityToken,
    isPendingRegistration = loggedInSessionDetails.isPendingRegistration(),
    accountId = loggedInSessionDetails.accountId,
    hasActiveLiveAccounts = loggedInSessionDetails.hasActiveLiveAccounts(),
    igCompany = loggedInSessionDetails.igCompany,
    clientLocale = loggedInSessionDetails.clientLocale,
    clientCountry = loggedInSessionDetails.clientCountry,
    preloginFormData = loggedInSessionDetails.preloginFormData,
    isVirtualClient = loggedInSessionDetails.isDemoClient(),
    trackingId = loggedInSessionDetails.trackingId,
    isCommunityEnabled = isCommunityEnabled(loggedInSessionDetails),
    isInTrialTrading = loggedInSessionDetails.isInTrialTrading(),
    trialTradingDaysLeft = loggedInSessionDetails.numberOfDaysLeftTrialTrading,
    productCode = loggedInSessionDetails.productCode,
    isJapaneseEkycEnabled = loggedInSessionDetails.enabledInternetMonitorFlags
      .contains((InternetMonitorFlag.JAPANESE_EKYC_ENABLED))
  )

  /**
   * All four conditions must hold, so the flag alone is not enough. For example, a live client
   * with the flag and an English locale still gets false when igCompany is "igus", and a demo
   * client always gets false.
   */
  private fun isCommunityEnabled(loggedInSessionDetails: LoggedIn) =
    loggedInSessionDetails.enabledInternetMonitorFlags.contains(
      InternetMonitorFlag.IG_COMMUNITY_ENABLED
    ) &&
      !loggedInSessionDetails.isDemoClient() &&
      localeProvider.isEnglishLocale() &&
      loggedInSessionDetails.igCompany != "igus"

  /**
   * Like the other snapshot getters, this returns the value at call time and does not track later
   * session changes.
   */
  override fun getAccountType(): AccountType =
    sessionDetailsProvider.requireAccountSnapshot().accountType

  override fun updateSession(accountId: String, name: String) =
    sessionDetailsProvider.renameAccount(accountId, name)

  /**
   * The session content is discarded, and each emission only signals that account details changed.
   */
  override fun getAccountInfoUpdates(): Observable<Unit> =
    sessionDetailsProvider.loggedInObservable().map { }

  /**
   * Trial trading counts as over once the days left drop to zero or below. For example, 0 gives
   * true and 1 gives false.
   */
  override fun getObserveAccountInfo2(): Observable<PaymentsAccountInfo> {
    return sessionDetailsProvider.loggedInObservable().map {
      PaymentsAccountInfo(
        accountSecurityToken = it.accountSecurityToken,
        clientSecurityToken = it.clientSecurityToken,
        clientCurrency = it.currencyIsoCode,
        clientId = it.clientId,
        clientType = it.clientType,
        igCompany = it.igCompany,
        accountId = it.accountId,
        webSiteId = it.webSiteId,
        accounts = it.accounts.map { account ->
          Account(
            accountName = account.accountName,
            accountId = account.accountId,
            productCode = account.productCode
          )
        },
        isPendingRegistration = it.isPendingRegistration(),
        isDocumentInfoPending = it.isDocumentInfoPending(),
        isTrialTrading = it.isInTrialTrading(),
        isTrialTradingOver = (it.numberOfDaysLeftTrialTrading <= 0),
        clientLocale = it.clientLocale,
        paymentsAvailability = PaymentsAvailability(
          isMaintenanceAvailable = it
            .enabledInternetMonitorFlags.contains(InternetMonitorFlag.BANK_MAINTENANCE_AVAILABLE),
          isDepositAvailable = it
            .enabledInternetMonitorFlags.contains(InternetMonitorFlag.BANK_DEPOSITS_AVAILABLE),
          isWithdrawalAvailable = it
            .enabledInternetMonitorFlags.contains(InternetMonitorFlag.BANK_WITHDRAWALS_AVAILABLE),
          isCardMaintenanceAvailable = it
            .enabledInternetMonitorFlags.contains(InternetMonitorFlag.CARD_MAINTENANCE_AVAILABLE),
          isCardDepositAvailable = it
            .enabledInternetMonitorFlags.contains(InternetMonitorFlag.CARD_DEPOSITS_AVAILABLE),
          isCardWithdrawalAvailable = it
            .enabledInternetMonitorFlags.contains(InternetMonitorFlag.CARD_WITHDRAWALS_AVAILABLE)
        ),
        isDealingEnabled = it.isDealingEnabled(),
        accountType = it.accountType
      )
    }
  }

  override fun getClientLocale(): String =
    sessionDetailsProvider.requireAccountSnapshot().clientLocale

  override fun isDemoClient(): Boolean =
    sessionDetailsProvider.requireAccountSnapshot().isDemoClient

  override fun getLocale(): String =
    sessionDetailsProvider.requireAccountSnapshot().locale

  override fun getObserveAccountInfo4(): Observable<MarketsAccountInfo> {
    return sessionDetailsProvider.loggedInObservable().map {
      MarketsAccountInfo(
        isControlledRisk = it.isControlledRisk(),
        isDealingEnabled = it.isDealingEnabled(),
        accountId = it.accountId,
        accountType = it.accountType
      )
    }
  }

  override fun getAccountId(): String =
    sessionDetailsProvider.requireAccountSnapshot().accountId

  override fun getDemoClient(): Boolean =
    sessionDetailsProvider.requireAccountSnapshot().demoClient

  override fun getTrackingId(): String? =
    sessionDetailsProvider.requireAccountSnapshot().trackingId

  override fun getObserveAccountInfo5(): Observable<DealingAccountInfo> =
    sessionDetailsProvider
      .loggedInObservable()
      .map { toDealingAccountInfo(it) }

  /**
   * Unlike the other streams, this one uses getSessionDetails, so it also emits LoggedOut. The
   * when must cover every SessionStatus case to compile as an expression.
   */
  override fun getObserveAccountInfo3(): Observable<OnboardingAccountInfo> =
    sessionDetailsProvider.getSessionDetails().map { sessionDetails ->
      when (sessionDetails) {
        is LoggedIn -> createOnboardingAccountInfo(sessionDetails)
        SessionStatus.LoggedOut -> OnboardingAccountInfo.LoggedOut
      }
    }

  override fun getDecimalPlaces(): Int =
    sessionDetailsProvider.requireAccountSnapshot().decimalPlaces

  /**
   * Goes through observeLoggedInSession(), which is the same logged-in stream the other observable getters
   * use directly.
   */
  override fun getObserveAccountInfo(): Observable<LegacyAccountInfo> =
    observeLoggedInSession().map {
      LegacyAccountInfo(
        hasLiveAccount = it.hasActiveLiveAccounts(),
        hasDemoAccount = it.hasActiveDemoAccounts(),
        isDocumentInfoPending = it.isDocumentInfoPending(),
        accountId = it.accountId,
        asi = it.clientSecurityToken
      )
    }

  override fun getSecurityToken(): String =
    sessionDetailsProvider.requireAccountSnapshot().securityToken

  /**
   * hasOtherAccounts needs more than one entry in the account list, so a single account gives
   * false and an empty list gives false.
   */
  override fun getObserveAccountInfo6(): Observable<AccountInfo> =
    observeLoggedInSession().map {
      AccountInfo(
        clientName = it.accountName,
        isVirtualClient = it.isDemoClient(),
        hasActiveRealAccount = it.hasActiveLiveAccounts(),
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
        clientLocale = it.clientLocale
      )
    }

  override fun getSecurityToken2(): String =
    sessionDetailsProvider.requireAccountSnapshot().securityToken2

  /**
   * Forwards only the demo flag, and the stored login state changes through the provider.
   */
  override fun setHasActiveDemoAccount(hasActiveDemoAccount: Boolean) =
    sessionDetailsProvider.updateLoginFlag(hasActiveDemoAccount)
}
