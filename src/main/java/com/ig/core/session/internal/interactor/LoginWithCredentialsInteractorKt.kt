/*
 * Log tag passed to the logger calls of the interactors in this package.
 */
package com.ig.core.session.internal.interactor

const val TAG = "SessionSDK"
