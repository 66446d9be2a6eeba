/*
 * Pairs a company code with help-page URLs keyed by locale string.
 */
package com.zenmeria.onboarding.communityandsupport.helpandsupport

data class HelpAndSupportModel(
    val igCompany: String,
    val helpSupportPageWebsites: Map<String, String>
)
