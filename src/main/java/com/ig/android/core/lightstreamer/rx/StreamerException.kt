/*
 * Wraps a stream creation or emission failure with a descriptive message.
 */
package com.ig.android.core.lightstreamer.rx

class StreamerException(s: String, it: Throwable?) : Exception(s, it)
