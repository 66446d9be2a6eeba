/*
 * Implemented by ErrorFragment's host so the fragment can reach its injection component.
 */
package com.ig.android.core.base.error

interface ErrorHandlingContainer {
    val errorHandlingComponent: ErrorHandlingComponent
}
