/*
 * Signals a policy request with no cached file and no network connection.
 */
package com.zenmeria.onboarding.privacypolicy

class NoInternetConnectionError : Throwable()
