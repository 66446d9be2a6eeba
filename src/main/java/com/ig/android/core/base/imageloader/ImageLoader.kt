/*
 * Starts the image load described by a request and returns a handle for it.
 */
package com.ig.android.core.base.imageloader

interface ImageLoader {
    fun load(request: ImageLoaderRequest): ImageLoaderFuture
}
