/*
 * What the contact presenter drives: show the details, then dial or write.
 */
package com.zenmeria.onboarding.communityandsupport.contactus

interface ContactUsView {
    fun showPhoneNumber(phoneNumber: String)
    fun showEmailAddress(emailAddress: String)
    fun call(phoneNumber: String)
    fun email(emailAddress: String)
}
