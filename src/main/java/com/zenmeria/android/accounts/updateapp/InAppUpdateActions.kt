package com.zenmeria.android.accounts.updateapp

/**
 * Lets the update prompt either start the in-app update or dismiss it.
 */
interface InAppUpdateActions {
    fun startUpdate()
    fun dismissUpdate()
}
