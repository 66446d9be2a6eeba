package com.ig.android.core.instruments.data

/**
 * Time of instrument last update, either as a ready-to-display string or as a time in milliseconds.
 */
sealed class UpdateTime {
    /**
     * Already formatted text, shown as is without further conversion.
     */
    data class DisplayValue(val value: String) : UpdateTime()
    data class MillisTime(val value: Long) : UpdateTime()
}
