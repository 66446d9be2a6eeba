/*
 * Closed set of account kinds; only Stockbroking carries data, a sipp flag defaulting to false.
 */
package com.ig.android.core.base

sealed class AccountType {
    object Spreadbet : AccountType()
    data class Stockbroking(val sipp: Boolean = false) : AccountType()
    object Mtf : AccountType()
    object Cfd : AccountType()
    object Forex : AccountType()
    object Options : AccountType()
    object Other : AccountType()
}
