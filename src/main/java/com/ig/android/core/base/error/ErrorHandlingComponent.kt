/*
 * Injection entry point that sets ErrorFragment's presenter field.
 */
package com.ig.android.core.base.error

interface ErrorHandlingComponent {
    fun inject(fragment: ErrorFragment)
}
