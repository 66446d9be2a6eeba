/*
 * One shared exception instance. The private constructor prevents any other instances.
 */
package com.ig.android.core.payments.exception

class FailureResponseException private constructor() : Exception() {

    companion object {

        val instance = FailureResponseException()
    }
}
