/*
 * Declares callbacks reporting whether an image load succeeded or failed.
 */
package com.ig.android.core.base.imageloader.callback

interface ImageLoaderCallback {
    fun onSuccess()
    fun onFailure()
}
