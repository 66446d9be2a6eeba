/*
 * Wraps the asynchronous FirebaseInstanceId lookup in a Single that emits the current token once.
 * Each subscription starts a new lookup. The success listener completes the Single with the token,
 * and the failure listener signals the exception to the subscriber.
 */
package com.zenmeria.android.notifications.fcm

import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import javax.inject.Inject

class FcmTokenProvider @Inject constructor() {

    fun getToken(): Single<String> = Single.create(FirebaseTokenSource)

    private object FirebaseTokenSource : SingleOnSubscribe<String> {

        @Throws(Exception::class)
        override fun subscribe(emitter: SingleEmitter<String>) {
            FirebaseInstanceId.getInstance()
                    .instanceId
                    .addOnSuccessListener {
                        emitter.onSuccess(it.token)
                    }
                    .addOnFailureListener { emitter.onError(it) }
        }
    }
}
