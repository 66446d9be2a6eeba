/*
 * Turns an addable account type response into an AddableAccount variant whose link is the web host
 * URL followed by the response's url, returning null for keys not listed.
 */
package com.zenmeria.android.accounts.addaccount

import javax.inject.Inject

class AccountTypeToAddableAccountMapper @Inject constructor(hostUrlProvider: WebHostUrlProvider) {

  /**
   * Read once when the mapper is built, so every mapped link uses the host known at construction.
   */
  private val hostUrl = hostUrlProvider.getWebHostUrl()

  fun mapToAddableAccount(accountType: AddableAccountTypeResponse): AddableAccount? {
    // Plain string concatenation, with no separator added between the host and the path.
    val fullUrl = hostUrl + accountType.url
    return when (accountType.key) {
      "IGSIPP" -> AddableAccount.Sipp(fullUrl)
      "INVSTK" -> AddableAccount.SmartPortfolio(fullUrl)
      "IGFOREX" -> AddableAccount.Forex(fullUrl)
      "IGFUTOPT" -> AddableAccount.Options(fullUrl)
      "IGCFD" -> AddableAccount.Cfd(fullUrl)
      "IGFSB" -> AddableAccount.Spreadbet(fullUrl)
      "IGISA" -> AddableAccount.Isa(fullUrl)
      "IGSTK" -> AddableAccount.ShareDealing(fullUrl)
      "MTCFD" -> AddableAccount.Mt4Cfd(fullUrl)
      "MTFSB" -> AddableAccount.Mt4Spreadbet(fullUrl)
      "MTFTURBO" -> AddableAccount.MtfTurbo(fullUrl)
      "MTFOREX" -> AddableAccount.Mt4Forex(fullUrl)
      else -> null
    }
  }
}
