package com.zenmeria.android.payments.paypal.deposit

import android.net.Uri
import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.Value
import com.ig.android.core.base.ApplicationScope
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * One for the app: PayPal's return link reaches the payments screen that waits for it, whichever
 * screen the link opens.
 */
@ApplicationScope
class PayPalDepositDeepLinkController @Inject constructor() {

    /**
     * BehaviorSubject replays the latest item, so a link posted before anyone subscribes is still
     * delivered to the first subscriber.
     */
    private val subject: BehaviorSubject<Optional<Uri>> = BehaviorSubject.create()

    // Each deep link is delivered once: after it is emitted the subject is reset to Empty.
    fun deepLinks(): Observable<Uri> {
        return subject.filter { it is Value }
            .map { value ->
                val v = value as Value<Uri>
                v.value
            }.doOnNext {
                // Resetting to Empty stops a later subscriber from receiving the same link again
                // through the replay.
                subject.onNext(Empty)
            }
    }

    fun postDeepLink(uri: Uri) {
        subject.onNext(Value(uri))
    }
}
