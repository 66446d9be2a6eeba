/*
 * Turns an image behind a content URI into a downscaled JPEG temp file in the app cache directory.
 * compressToTempFile drives the flow through decodeScaledBitmap. That method opens the URI twice:
 * the first pass reads only the image bounds, and the second decodes the pixels with a
 * power-of-two sample size derived from those bounds. On Android 6.0 and older, both passes also
 * enable dithering.
 */
package com.zenmeria.onboarding.dynamickyc.interactor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import java.io.File
import java.io.InputStream

import javax.inject.Inject

import kotlin.math.floor

class BitmapHelper @Inject constructor(
    private val appContext: Context
) {

    /**
     * maxDim caps the longest side only roughly, because sampling works in powers of two. For
     * example, a 2400px side with maxDim 600 decodes at 600px, but an 1800px side decodes at 900px
     * (ratio 3 rounds down to 2).
     */
    fun compressToTempFile(uri: String, maxDim: Double, quality: Int): File {
        val file = File.createTempFile("android_temp", ".jpeg", appContext.cacheDir)
        file.outputStream().use {
            val bitmap = decodeScaledBitmap(Uri.parse(uri), maxDim)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, it)
        }
        return file
    }

    private fun decodeScaledBitmap(uri: Uri, maxDimension: Double): Bitmap? {
        // The bounds pass uses up its stream, so the second decode reopens the URI. If the
        // resolver returns a null stream, the method returns null.
        val dimensions = openStream(uri)?.use { inputStream ->
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                configureDecodeOptions(this)
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }.also {
                BitmapFactory.decodeStream(inputStream, null, it)
            }
        } ?: return null

        // Bounds could not be decoded
        if (dimensions.outWidth == -1 || dimensions.outHeight == -1) {
            return null
        }

        val longestDim = maxOf(dimensions.outHeight, dimensions.outWidth)
        // A maxDimension of -1 or below turns scaling off. Images already within the limit keep a
        // factor of 1.0.
        val scaleFactor = if (maxDimension > -1 && longestDim > maxDimension) {
            longestDim / maxDimension
        } else {
            1.0
        }

        return openStream(uri)?.use { inputStream ->
            BitmapFactory.Options().apply {
                inSampleSize = sampleSizeFor(scaleFactor)
                configureDecodeOptions(this)
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }.let {
                BitmapFactory.decodeStream(inputStream, null, it)
            }
        }
    }

    private fun openStream(uri: Uri): InputStream? = appContext.contentResolver.openInputStream(uri)

    /**
     * Configures the [options] to be dithered for older Android versions.
     */
    private fun configureDecodeOptions(options: BitmapFactory.Options) {
        if (Build.VERSION.SDK_INT <= 23) {
            options.inDither = true
        }
    }

    /**
     * Rounds the ratio down to a power of two, never below 1. For example, 3.5 gives 2, 4.0 gives
     * 4, and 0.8 floors to 0 and so gives 1.
     */
    private fun sampleSizeFor(ratio: Double) = maxOf(1, Integer.highestOneBit(floor(ratio).toInt()))
}
