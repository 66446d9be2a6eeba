/*
 * Pairs a title with a message for one error.
 */
package com.zenmeria.android.payments

data class ErrorMessage(val title: String,
                        val message: String)
