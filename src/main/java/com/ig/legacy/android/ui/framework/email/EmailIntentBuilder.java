/*
 * Builds an email share Intent for one recipient, with optional body text and file attachments,
 * wrapped in a system chooser. configure must run before buildIntent, because buildIntent wraps
 * the intent that the last configure call created. Calling configure again replaces both the
 * intent and the chooser title.
 */
package com.ig.legacy.android.ui.framework.email;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ig.legacy.R;
import com.ig.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EmailIntentBuilder {

    @Nullable
    private String chooserTitle;
    private Resources resources;
    private Intent intent;

    public EmailIntentBuilder(Resources resources) {
        this.resources = resources;
    }

    private String getChooserDialogTitle() {
        // A null or empty chooser title falls back to the R.string.email resource.
        return StringUtils.isEmpty(chooserTitle) ? resources.getString(R.string.email) : chooserTitle;
    }

    public Intent buildIntent() {
        return Intent.createChooser(intent, getChooserDialogTitle());
    }

    public EmailIntentBuilder configure(@NonNull String emailAddress, @Nullable String text, @Nullable List<Uri> attachments, @Nullable String chooserTitle) {

        this.chooserTitle = chooserTitle;

        intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("image/*");

        // The list is copied into a new ArrayList because putParcelableArrayListExtra takes that
        // type; a null list adds no EXTRA_STREAM extra.
        if (attachments != null) {
            // Attach a list of files to this intent.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(attachments));
        }

        return this;
    }
}
