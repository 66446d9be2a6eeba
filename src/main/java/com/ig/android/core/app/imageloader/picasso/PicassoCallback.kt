/*
 * Bridges Picasso's load result to an ImageLoaderFuture's optional callback, forwarding success or
 * failure and discarding the exception.
 */
package com.ig.android.core.app.imageloader.picasso

import com.ig.android.core.base.imageloader.ImageLoaderFuture
import com.squareup.picasso.Callback

internal class PicassoCallback(private val future: ImageLoaderFuture) : Callback {
    override fun onError(e: Exception?) {
        future.callback?.onFailure()
    }

    override fun onSuccess() {
        future.callback?.onSuccess()
    }
}
