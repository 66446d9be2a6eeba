/*
 * Reads the authid and token query parameters that a PayPal deep link must carry.
 */
@file:JvmName("PayPalDepositDeepLinkMapperKt")

package com.zenmeria.android.payments.paypal.deposit

import android.net.Uri

internal val Uri.authId: String
    get() = readAuthId(this)

internal val Uri.token: String
    get() = readToken(this)

/**
 * If the parameter is absent, the !! assertion throws, so mapping that link fails.
 */
private fun readAuthId(uri: Uri): String = uri.getQueryParameter("authid")!!

private fun readToken(uri: Uri): String = uri.getQueryParameter("token")!!
