/*
 * Models a session as either the logged-out singleton or a logged-in value that carries the
 * current account, client and token data. LoggedIn is a plain class, not a data class, with
 * hand-written equals, hashCode and toString. All three cover the same 33 constructor properties,
 * so two instances built from identical values compare equal and hash alike. When a property is
 * added, it has to be added to all three methods by hand, or it is ignored when comparing, hashing
 * and printing.
 */
package com.ig.android.core.session.data

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.data.PreloginFormData

/**
 * Because the class is sealed, a when over SessionStatus is exhaustive with only the LoggedOut and
 * LoggedIn branches, so callers need no else branch.
 */
public sealed class SessionStatus {

  /**
   * There is a single instance, so a logged-out status can be checked with `is` or with equality.
   */
  public object LoggedOut : SessionStatus()

  /**
   * Being a plain class, this has no generated copy or componentN functions, so a change to one
   * field means calling the full constructor again.
   */
  public class LoggedIn(
    public val lsEndpoint: String,
    public val accountId: String,
    public val accountName: String,
    public val clientSecurityToken: String,
    public val clientSecurityTokenLive: String?,
    public val accountSecurityToken: String,
    public val siteType: String,
    public val clientType: String,
    public val currencyIsoCode: String,
    public val controlledRisk: Boolean,
    public val webSiteId: String,
    public val clientLocale: String,
    public val clientCountry: String,
    public val pendingRegistration: Boolean,
    public val demoClient: Boolean,
    public val dealingEnabled: Boolean,
    public val clientId: String,
    public val hasActiveLiveAccounts: Boolean,
    public val hasActiveDemoAccounts: Boolean,
    public val igCompany: String,
    public val enabledInternetMonitorFlags: Set<InternetMonitorFlag>,
    public val preloginFormData: List<PreloginFormData>,
    public val documentInfoIsPending: Boolean,
    public val trackingId: String?,
    public val accountType: AccountType,
    public val accounts: List<SubAccount>,
    public val productCode: String,
    public val isInTrialTrading: Boolean,
    public val numberOfDaysLeftTrialTrading: Int,
    public val encryptedLiveClientId: String?,
    public val currentAccountCurrencyFid: String?,
    public val assetClass: String?,
    public val swapBand: Int,
  ) : SessionStatus() {

    /**
     * The getter reads demoClient on every call, so the two can never disagree.
     */
    public val isDemoClient: Boolean get() = demoClient

    /**
     * Properties are compared in declaration order and the method returns false at the first
     * mismatch. Lists are compared element by element in order, so accounts or preloginFormData
     * that hold the same items in a different order make instances unequal. The flags set is
     * compared without regard to order.
     */
    override fun equals(other: Any?): Boolean {
      // Returning early on identity skips all 33 comparisons when an instance is compared with
      // itself.
      if (this === other) return true
      // This rejects null and LoggedOut, and it smart-casts other so that the field reads below
      // compile.
      if (other !is LoggedIn) return false

      if (lsEndpoint != other.lsEndpoint) return false
      if (accountId != other.accountId) return false
      if (accountName != other.accountName) return false
      if (clientSecurityToken != other.clientSecurityToken) return false
      if (clientSecurityTokenLive != other.clientSecurityTokenLive) return false
      if (accountSecurityToken != other.accountSecurityToken) return false
      if (siteType != other.siteType) return false
      if (clientType != other.clientType) return false
      if (currencyIsoCode != other.currencyIsoCode) return false
      if (controlledRisk != other.controlledRisk) return false
      if (webSiteId != other.webSiteId) return false
      if (clientLocale != other.clientLocale) return false
      if (clientCountry != other.clientCountry) return false
      if (pendingRegistration != other.pendingRegistration) return false
      if (demoClient != other.demoClient) return false
      if (dealingEnabled != other.dealingEnabled) return false
      if (clientId != other.clientId) return false
      if (hasActiveLiveAccounts != other.hasActiveLiveAccounts) return false
      if (hasActiveDemoAccounts != other.hasActiveDemoAccounts) return false
      if (igCompany != other.igCompany) return false
      if (enabledInternetMonitorFlags != other.enabledInternetMonitorFlags) return false
      if (preloginFormData != other.preloginFormData) return false
      if (documentInfoIsPending != other.documentInfoIsPending) return false
      if (trackingId != other.trackingId) return false
      if (accountType != other.accountType) return false
      if (accounts != other.accounts) return false
      if (productCode != other.productCode) return false
      if (isInTrialTrading != other.isInTrialTrading) return false
      if (numberOfDaysLeftTrialTrading != other.numberOfDaysLeftTrialTrading) return false
      if (encryptedLiveClientId != other.encryptedLiveClientId) return false
      if (currentAccountCurrencyFid != other.currentAccountCurrencyFid) return false
      if (assetClass != other.assetClass) return false
      if (swapBand != other.swapBand) return false
      return true
    }

    /**
     * The hash must cover exactly the properties that equals compares, or equal instances could
     * land in different hash buckets. Each step multiplies the running value by 31 and adds the
     * next hash; Int overflow wraps silently, which is harmless. For example, with only two fields
     * whose hashes are 5 and 7, the result would be 31 * 5 + 7 = 162.
     */
    override fun hashCode(): Int {
      var result = lsEndpoint.hashCode()
      result = 31 * result + accountId.hashCode()
      result = 31 * result + accountName.hashCode()
      result = 31 * result + clientSecurityToken.hashCode()
      // A null nullable field adds 0, so null values hash consistently with the null-safe
      // comparison in equals.
      result = 31 * result + (clientSecurityTokenLive?.hashCode() ?: 0)
      result = 31 * result + accountSecurityToken.hashCode()
      result = 31 * result + siteType.hashCode()
      result = 31 * result + clientType.hashCode()
      result = 31 * result + currencyIsoCode.hashCode()
      // Booleans add 1 for true and 0 for false, which keeps the result independent of
      // Boolean.hashCode.
      result = 31 * result + (if (controlledRisk) 1 else 0)
      result = 31 * result + webSiteId.hashCode()
      result = 31 * result + clientLocale.hashCode()
      result = 31 * result + clientCountry.hashCode()
      result = 31 * result + (if (pendingRegistration) 1 else 0)
      result = 31 * result + (if (demoClient) 1 else 0)
      result = 31 * result + (if (dealingEnabled) 1 else 0)
      result = 31 * result + clientId.hashCode()
      result = 31 * result + (if (hasActiveLiveAccounts) 1 else 0)
      result = 31 * result + (if (hasActiveDemoAccounts) 1 else 0)
      result = 31 * result + igCompany.hashCode()
      result = 31 * result + enabledInternetMonitorFlags.hashCode()
      result = 31 * result + preloginFormData.hashCode()
      result = 31 * result + (if (documentInfoIsPending) 1 else 0)
      result = 31 * result + (trackingId?.hashCode() ?: 0)
      result = 31 * result + accountType.hashCode()
      result = 31 * result + accounts.hashCode()
      result = 31 * result + productCode.hashCode()
      result = 31 * result + (if (isInTrialTrading) 1 else 0)
      result = 31 * result + numberOfDaysLeftTrialTrading.hashCode()
      result = 31 * result + (encryptedLiveClientId?.hashCode() ?: 0)
      result = 31 * result + (currentAccountCurrencyFid?.hashCode() ?: 0)
      result = 31 * result + (assetClass?.hashCode() ?: 0)
      result = 31 * result + swapBand.hashCode()
      return result
    }

    /**
     * Every property appears with its name, in declaration order, in a single string.
     */
    override fun toString(): String {
      return "LoggedIn(lsEndpoint=$lsEndpoint, accountId=$accountId, accountName=$accountName, clientSecurityToken=$clientSecurityToken, clientSecurityTokenLive=$clientSecurityTokenLive, accountSecurityToken=$accountSecurityToken, siteType=$siteType, clientType=$clientType, currencyIsoCode=$currencyIsoCode, controlledRisk=$controlledRisk, webSiteId=$webSiteId, clientLocale=$clientLocale, clientCountry=$clientCountry, pendingRegistration=$pendingRegistration, demoClient=$demoClient, dealingEnabled=$dealingEnabled, clientId=$clientId, hasActiveLiveAccounts=$hasActiveLiveAccounts, hasActiveDemoAccounts=$hasActiveDemoAccounts, igCompany=$igCompany, enabledInternetMonitorFlags=$enabledInternetMonitorFlags, preloginFormData=$preloginFormData, documentInfoIsPending=$documentInfoIsPending, trackingId=$trackingId, accountType=$accountType, accounts=$accounts, productCode=$productCode, isInTrialTrading=$isInTrialTrading, numberOfDaysLeftTrialTrading=$numberOfDaysLeftTrialTrading, encryptedLiveClientId=$encryptedLiveClientId, currentAccountCurrencyFid=$currentAccountCurrencyFid, assetClass=$assetClass, swapBand=$swapBand)"
    }
  }
}
