/*
 * Loads images through Picasso behind the app's ImageLoader interface: load builds a
 * RequestCreator from the request's source and placeholder, applies the fit and centre-inside
 * options, then starts loading into the request's target. The returned future wraps the request's
 * callback, which PicassoCallback invokes once Picasso finishes.
 */
package com.ig.android.core.app.imageloader.picasso

import com.ig.android.core.base.imageloader.ImageLoader
import com.ig.android.core.base.imageloader.ImageLoaderFuture
import com.ig.android.core.base.imageloader.ImageLoaderRequest
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import timber.log.Timber

class PicassoImageLoader(private val picasso: Picasso) : ImageLoader {

    override fun load(request: ImageLoaderRequest): ImageLoaderFuture {
        val future = ImageLoaderFuture(request.callback)
        val requestCreator = request.createRequestCreator()
                .applyRequestOptions(request)

        requestCreator.into(request.target, PicassoCallback(future))

        return future
    }

    private fun ImageLoaderRequest.createRequestCreator(): RequestCreator {
        val requestCreator = when {
            // The resource id takes precedence over the uri when both are set.
            resourceId != null -> picasso.load(resourceId!!)
            uri != null -> picasso.load(uri)
            else -> {
                Timber.w("Picasso image load source not defined. Use string path, uri, file or resource id")
                picasso.load("")
            }
        }

        // Zero means no placeholder, so Picasso's placeholder is set only for a non-zero resource.
        if (placeholderRes != 0)
            requestCreator.placeholder(placeholderRes)

        return requestCreator
    }

    private fun RequestCreator.applyRequestOptions(request: ImageLoaderRequest): RequestCreator {
        if (request.isFit) fit()
        if (request.isCenterInside) centerInside()
        return this
    }
}
