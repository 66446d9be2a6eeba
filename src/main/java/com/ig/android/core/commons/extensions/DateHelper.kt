package com.ig.android.core.commons.extensions

import java.text.SimpleDateFormat
import java.util.Locale

object DateHelper {

    /**
     * SimpleDateFormat is not thread safe, so every thread gets its own instance.
     */
    @JvmField
    val DF_SIMPLE_FORMAT: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    }
}
