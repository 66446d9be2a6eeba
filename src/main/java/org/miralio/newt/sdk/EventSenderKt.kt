/*
 * Holds the JSON content type that OkHttpEventSender attaches to each batch request body.
 */
@file:JvmName("EventSenderKt")

package org.miralio.newt.sdk

import okhttp3.MediaType.Companion.toMediaType

val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
