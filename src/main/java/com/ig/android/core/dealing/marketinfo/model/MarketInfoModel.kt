/*
 * A titled section whose rows are kept in list order. The empty companion object lets extension
 * functions be declared on it.
 */
package com.ig.android.core.dealing.marketinfo.model

data class MarketInfoModel(val title: String, val marketInfo: List<InfoModel>){
    companion object
}
