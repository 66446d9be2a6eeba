/*
 * Contract for drawing a string onto a text view with display settings that may be null, such as
 * change direction or currency code.
 */
package com.ig.legacy.android.framework.renderer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ig.legacy.android.ui.framework.renderer.Renderer;
import com.ig.legacy.android.view.GenericTextView;
import com.ig.legacy.updatable.DisplaySettings;

public interface UpdatableTextRenderer extends Renderer<String> {
    void render(@NonNull GenericTextView<String> view, @NonNull String data, @Nullable DisplaySettings settings);
}
