/*
 * Callbacks the presenter uses to drive the market info screen: progress and error toggles, plus
 * methods that each append one section.
 */
package com.ig.android.core.dealing.marketinfo.presentation

import com.ig.android.core.dealing.marketinfo.model.TiersModel

interface MarketInfoView {
  fun showProgress(show: Boolean)
  fun showErrorState(visible: Boolean)
  fun showKeyValue(title: String,
      key: String,
      value: String)

  fun showTiers(tiers: TiersModel)

  fun showKeyInformationDocuments(url: String)
  fun showAdditionalInfo(info: String)
  fun showSpecialInfo(specialInfo: String)
  fun showBottomNote()
}
