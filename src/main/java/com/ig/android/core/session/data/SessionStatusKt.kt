/*
 * Builds a LoggedIn status from a successful login response and its session tokens. Helper
 * extensions read the current account by matching currentAccountId against the accounts list, map
 * sub-accounts and prelogin forms, keep enabled feature flags, and classify the account type.
 * Required fields are asserted with !!, so a missing value throws NullPointerException while the
 * status is being built. A currentAccountId that matches no account makes first throw
 * NoSuchElementException.
 */
@file:JvmName("SessionStatusKt")

package com.ig.android.core.session.data

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.data.PreloginFormData
import com.ig.android.core.session.interactor.WebsiteIdToCountryMapper
import com.ig.core.session.data.Auth
import com.ig.core.session.data.Feature
import com.ig.core.session.data.LoginResponse
import com.ig.core.session.data.Session

/**
 * This passes the Success's own session, so the tokens come from the same auth result as the
 * response.
 */
internal fun Auth.Result.Success.sessionFromAuthResult(): SessionStatus.LoggedIn =
  loginResponse.loggedInFrom(session)

/**
 * Arguments are named, so their order need not follow the constructor. productCodeOf runs twice
 * here, and each run scans the accounts list again. isInTrialTrading is true whenever trialTrading
 * is present, and the days left default to 0 when it is absent.
 */
internal fun LoginResponse.loggedInFrom(session: Session): SessionStatus.LoggedIn =
  SessionStatus.LoggedIn(
    productCode = productCodeOf(),
    lsEndpoint = lightstreamerEndpoint!!,
    accountId = currentAccountId!!,
    accountName = accountNameOf(),
    clientSecurityToken = session.clientToken!!,
    clientSecurityTokenLive = session.liveClientToken,
    accountSecurityToken = session.securityToken!!,
    siteType = siteType!!,
    clientType = clientType!!,
    currencyIsoCode = currencyIsoCode!!,
    controlledRisk = controlledRisk!!,
    webSiteId = webSiteId!!,
    clientLocale = clientLocale!!,
    clientCountry = WebsiteIdToCountryMapper.countryForWebsiteId(clientLocale!!, webSiteId!!),
    pendingRegistration = pendingRegistration!!,
    demoClient = demoClient,
    dealingEnabled = isDealingEnabled!!,
    clientId = clientId!!,
    hasActiveLiveAccounts = hasActiveLiveAccounts,
    hasActiveDemoAccounts = hasActiveDemoAccounts,
    igCompany = igCompany!!,
    enabledInternetMonitorFlags = features.toInternetMonitorFlags(),
    preloginFormData = preloginFormsOf(),
    documentInfoIsPending = isDocumentInfoPending(),
    accountType = resolveAccountType(productCodeOf(), siteType!!),
    trackingId = trackingId,
    accounts = subAccountsOf(),
    isInTrialTrading = trialTrading != null,
    numberOfDaysLeftTrialTrading = trialTrading?.numberOfDaysLeft ?: 0,
    encryptedLiveClientId = encryptedLiveClientId,
    currentAccountCurrencyFid = currentAccountCurrencyFid,
    assetClass = assetClassOf(),
    swapBand = swapBand!!,
  )

/**
 * This throws if accounts or currentAccountId is null, if no account matches, or if the matching
 * account's productCode is null.
 */
internal fun LoginResponse.productCodeOf(): String =
  accounts!!.first { it.accountId == currentAccountId!! }.productCode!!

/**
 * A null name gives an empty string here. subAccountsOf instead falls back to the id.
 */
private fun LoginResponse.accountNameOf(): String =
  accounts!!.first { it.accountId == currentAccountId!! }.accountName ?: ""

internal fun LoginResponse.assetClassOf(): String? =
  accounts!!.first { it.accountId == currentAccountId!! }.assetClass

/**
 * Every account is kept, in its original order, including the current one. For example, an account
 * "A1" with a null or empty name gets the accountName "A1".
 */
internal fun LoginResponse.subAccountsOf(): List<SubAccount> =
  accounts!!
    .map {
      SubAccount(
        accountId = it.accountId!!,
        // Falls back to the account id when no name is set
        accountName = (it.accountName ?: "").ifEmpty { it.accountId!! },
        productCode = it.productCode!!,
      )
    }

/**
 * A null pendingDocumentInfo is treated as not pending.
 */
private fun LoginResponse.isDocumentInfoPending(): Boolean {
  return pendingDocumentInfo?.isPending ?: false
}

/**
 * A null formDetails gives an empty list, and each form's four fields are copied one for one.
 */
private fun LoginResponse.preloginFormsOf(): List<PreloginFormData> {
  return formDetails?.map {
    PreloginFormData(
      formType = it.formType,
      formDismissible = it.formDismissible,
      formTitle = it.formTitle,
      formUrl = it.formUrl,
    )
  } ?: emptyList()
}

/**
 * Exact product codes are matched first; for example "IGSTK" gives Stockbroking without the SIPP
 * flag, while an unlisted code containing "SIPP" gives Stockbroking(sipp = true).
 */
internal fun resolveAccountType(productCode: String, siteType: String): AccountType {
  // Matching is case-sensitive and uses whole strings.
  return when (productCode) {
    "IGFOREX" -> AccountType.Forex
    "IGCFD" -> AccountType.Cfd
    "IGFSB" -> AccountType.Spreadbet
    "IGSTK" -> AccountType.Stockbroking()
    "IGFUTOPT" -> AccountType.Options
    "MTFTURBO" -> AccountType.Mtf
    else -> {
      // The SIPP check runs before the site-type check. For example, "XSIPP" with "PHYSICAL" gives
      // Stockbroking(sipp = true), "ABC" with "PHYSICAL" gives Stockbroking(), and "ABC" with any
      // other site type gives Other.
      when {
        productCode.contains("SIPP") -> AccountType.Stockbroking(sipp = true)
        siteType == "PHYSICAL" -> AccountType.Stockbroking()
        else -> AccountType.Other
      }
    }
  }
}

/**
 * A null list gives an empty set. Only switched-on features are kept, features that map to null
 * are dropped, and duplicate flags collapse into one.
 */
internal fun List<Feature>?.toInternetMonitorFlags(): Set<InternetMonitorFlag> =
  this.orEmpty()
    .asSequence()
    .filter { it.isFeatureOn }
    .mapNotNull { it.toInternetMonitorFlag() }
    .toSet()
