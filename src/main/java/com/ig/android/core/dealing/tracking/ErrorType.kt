/*
 * Classifies a DealToConfirm.Failure as a timeout or another unexpected error.
 */
package com.ig.android.core.dealing.tracking

enum class ErrorType {
    TIMED_OUT,
    UNEXPECTED_ERROR,
}
