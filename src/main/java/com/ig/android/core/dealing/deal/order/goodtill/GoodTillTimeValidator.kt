/*
 * Checks that a chosen good-till time lies far enough in the future. It compares the time against
 * the clock from TimeProvider. Too-early times fail with a message from StringResolver.
 */
package com.ig.android.core.dealing.deal.order.goodtill

import com.ig.android.core.base.time.TimeProvider
import com.ig.android.core.dealing.R
import com.ig.core.android.commons.resources.StringResolver
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GoodTillTimeValidator @Inject constructor(
    private val stringResolver: StringResolver,
    private val timeProvider: TimeProvider
) {

    fun validate(goodTill: Long): GoodTillTimeValidationResult {
        val delta = goodTill - timeProvider.currentTimeMillis()
        val minDelta = TimeUnit.MINUTES.toMillis(1)

        // The boundary counts as valid: a value exactly 60000 ms after now passes, while 59999 ms,
        // or any past time, fails.
        return if (delta >= minDelta) {
            GoodTillTimeValidationResult.Success
        } else {
            GoodTillTimeValidationResult.Failure(stringResolver.getString(R.string.working_order_view_good_till_date_in_future))
        }
    }
}
