/*
 * Holds a load's callback; cancel sets it to null, and only this class can change it.
 */
package com.ig.android.core.base.imageloader

import com.ig.android.core.base.imageloader.callback.ImageLoaderCallback

class ImageLoaderFuture(
    callback: ImageLoaderCallback?
) {
    var callback: ImageLoaderCallback? = callback
        private set

    fun cancel() {
        callback = null
    }
}
