/*
 * Empty interface, implemented by BitmapCompressor, that declares no methods.
 */
package com.ig.legacy.android.bitmap;

public interface ImageCompressor {

}
