package com.ig.legacy.android.ui.screen.documentupload;

import android.content.Intent;

/**
 * Builds the intent that lets the user pick a file from the device.
 */
public class UserImageGalleryIntentBuilder {

    private String type = "*/*";

    public UserImageGalleryIntentBuilder configureForImages() {
        type = "image/*";
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }
}
