/*
 * Builds an error string by passing ContactHelpdeskMessageFormatter the primary support phone
 * number along with the switch_failed_suspended_phone and switch_failed_suspended_no_phone
 * resources.
 */
package com.ig.legacy.myaccounts.presentation

import android.content.Context

import com.ig.android.core.base.ContactDetailsProvider
import com.ig.legacy.R
import com.ig.legacy.android.util.ContactHelpdeskMessageFormatter

import javax.inject.Inject

class SwitchAccountErrorProvider @Inject constructor(private val context: Context, private val contactDetailsProvider: ContactDetailsProvider) {
    fun getErrorMessage(): String = ContactHelpdeskMessageFormatter.getMessage(context, R.string.switch_failed_suspended_phone, contactDetailsProvider.getPrimarySupportPhoneNumber(), R.string.switch_failed_suspended_no_phone)
}
