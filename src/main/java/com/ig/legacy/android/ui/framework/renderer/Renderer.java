package com.ig.legacy.android.ui.framework.renderer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ig.legacy.android.view.GenericTextView;
import com.ig.legacy.updatable.DisplaySettings;

/**
 * Shows a value in a text view in place of the view's own parsing.
 */
public interface Renderer<T> {
    void render(@NonNull GenericTextView<T> view, @NonNull T data, @Nullable DisplaySettings settings);
}
