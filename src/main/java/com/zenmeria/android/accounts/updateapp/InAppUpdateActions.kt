package com.zenmeria.android.accounts.updateapp

/**
 * Lets the update prompt either start the in-app update or install the downloaded one.
 */
interface InAppUpdateActions {
    fun startUpdate()
    fun installUpdate()
}
