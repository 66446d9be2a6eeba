@file:JvmName("EventSenderKt")

package org.miralio.newt.sdk

import okhttp3.MediaType

/**
 * Content type for every batch body sent by OkHttpEventSender.
 */
val JSON_MEDIA_TYPE = MediaType.a("application/json; charset=utf-8")
