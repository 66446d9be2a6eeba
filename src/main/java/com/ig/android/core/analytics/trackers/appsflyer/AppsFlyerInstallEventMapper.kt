/*
 * Turns a raw AppsFlyer conversion map into AppsFlyerInstallData, reading each field by its
 * AppsFlyer key in constructor order.
 */
package com.ig.android.core.analytics.trackers.appsflyer

object AppsFlyerInstallEventMapper {

    /**
     * A value equal to the text "null" becomes a real null, so "campaign" to "null" gives campaign
     * = null.
     */
    private fun convertNullStrings(appsFlyerData: Map<String, String>) = appsFlyerData.mapValues { if (it.value == "null")  null else it.value }

    fun toInstallData(conversionDataMap: Map<String, String>): AppsFlyerInstallData {
        val appsFlyerData = convertNullStrings(conversionDataMap)
        // Missing keys also give null, so an empty map yields an object with every field null.
        return AppsFlyerInstallData(
            appsFlyerData["af_status"], appsFlyerData["af_message"],
            appsFlyerData["media_source"], appsFlyerData["campaign"],
            appsFlyerData["clickid"], appsFlyerData["af_siteid"],
            appsFlyerData["af_sub1"], appsFlyerData["af_sub2"],
            appsFlyerData["af_sub3"], appsFlyerData["af_sub4"],
            appsFlyerData["af_sub5"], appsFlyerData["click_time"],
            appsFlyerData["install_time"], appsFlyerData["agency"],
            appsFlyerData["is_fb"], appsFlyerData["adgroup"],
            appsFlyerData["adgroup_id"], appsFlyerData["campaign_id"],
            appsFlyerData["adset"], appsFlyerData["adset_id"],
            appsFlyerData["ad_id"])
    }

}
