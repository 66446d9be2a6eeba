/*
 * Returns the support and feedback title, looked up through the given StringResolver; a stateless
 * function object.
 */
package com.zenmeria.android.accounts.account.presentation

import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.accounts.R

internal object SupportAndFeedbackTitleResolver : (StringResolver) -> String {

    override fun invoke(stringResolver: StringResolver): String =
        stringResolver.getString(R.string.support_and_feedback_title)
}
