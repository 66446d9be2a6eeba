package com.ig.legacy.android.bitmap;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.ig.legacy.utils.core.FileUtils;
import com.ig.utils.Validate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * Loads images scaled down to about 600 pixels on the longest side and saves them as JPEG.
 */
public class BitmapCompressor implements ImageCompressor {

    private final Context context;

    @Inject
    public BitmapCompressor(@NonNull final Context context) {
        Context appContext = context.getApplicationContext();
        Validate.notNull(appContext);
        this.context = appContext;
    }

    /**
     * Rounds the given ratio down to a power of two, to be used as the sample size when decoding.
     *
     * @param dimension Ratio between the image's largest dimension and the desired one.
     * @return The sample size, at least 1.
     */
    private int calculateSampleSize(final double dimension) {
        // Example: a ratio of 5.7 floors to 5 and rounds down to 4; ratios below 1 give 0, so fall
        // back to 1.
        int subSampleSize = Integer.highestOneBit((int) Math.floor(dimension));
        if (subSampleSize == 0) {
            subSampleSize = 1;
        }
        return subSampleSize;
    }

    private InputStream openStream(Uri inputUri) throws FileNotFoundException {
        final ContentResolver resolver = context.getContentResolver();
        return resolver.openInputStream(inputUri);
    }

    public Bitmap decodeSampled(final Uri imageUri) throws IOException {
        final InputStream stream = openStream(imageUri);
        int maxDimension = 600;
        Options options = new Options();
        // First pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(stream, null, options);
        stream.close();
        // The bounds could not be decoded.
        if (options.outWidth == -1 || options.outHeight == -1) {
            return null;
        }

        int maxDimensionInUri = options.outHeight > options.outWidth ? options.outHeight : options.outWidth;
        // Integer division: 1900 / 600 gives 3, not 3.17, before any rounding to a power of two.
        double dimensionRatio = maxDimensionInUri > maxDimension ? maxDimensionInUri / maxDimension : 1;

        // New BitmapFactory.Options used!
        options = new Options();
        // Now decoding but with subSampling.
        options.inSampleSize = calculateSampleSize(dimensionRatio);
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The original input stream can not be reset, we have to open a new one.
        final InputStream subSampledStream = openStream(imageUri);

        Bitmap scaledBitmap = BitmapFactory.decodeStream(subSampledStream, null, options);
        subSampledStream.close();
        return scaledBitmap;
    }

    /**
     * Writes at quality 90 and returns the target file even when the write fails, since write
     * errors are dropped.
     */
    public File saveAsJpeg(@NonNull Bitmap bitmap, @NonNull File outputLocation) {
        Validate.notNull(bitmap);
        Validate.notNull(outputLocation);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        bitmap.compress(compressFormat, 90, byteArrayOutputStream);
        byte[] outputBytes = byteArrayOutputStream.toByteArray();
        try {
            FileUtils.writeBytes(outputLocation, outputBytes);
        } catch (IOException e) {
        }
        return outputLocation;
    }

}
