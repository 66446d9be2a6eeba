package com.ig.android.core.analytics.trackers.appsflyer

// Install attribution values read from the AppsFlyer conversion data by AppsFlyerInstallEventMapper
data class AppsFlyerInstallData (
    private val afStatus: String?,
    private val afMessage: String?,
    private val mediaSource: String?,
    private val campaign: String?,
    private val clickId: String?,
    private val afSiteId: String?,
    private val afSub1: String?,
    private val afSub2: String?,
    private val afSub3: String?,
    private val afSub4: String?,
    private val afSub5: String?,
    private val clickTime: String?,
    private val installTime: String?,
    private val agency: String?,
    private val isFb: String?,
    private val adGroup: String?,
    private val adGroupId: String?,
    private val campaignId: String?,
    private val adSet: String?,
    private val adSetId: String?,
    private val adId: String?
)
