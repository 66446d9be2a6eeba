/*
 * Describes one image load: a resource id or Uri source, a target view, fit and center-inside
 * flags, a placeholder and a callback, each with a default.
 */
package com.ig.android.core.base.imageloader

import android.net.Uri
import android.widget.ImageView
import com.ig.android.core.base.imageloader.callback.ImageLoaderCallback

data class ImageLoaderRequest(
    val callback: ImageLoaderCallback? = null,
    val resourceId: Int? = null,
    val target: ImageView? = null,
    val uri: Uri? = null,
    val isFit: Boolean = false,
    val isCenterInside: Boolean = false,
    val placeholderRes: Int = 0
)
