/*
 * Value pair of a total tick count and a current tick number, compared field by field.
 */
package com.ig.android.core.instruments.data

data class AuditedTickInfo(
    val totalTicks: Int,
    val currentTick: Int,
)
