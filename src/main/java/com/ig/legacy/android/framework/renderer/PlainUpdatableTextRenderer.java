/*
 * Final step of the other renderers by default: sets the string on the view as is and ignores the
 * display settings.
 */
package com.ig.legacy.android.framework.renderer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ig.legacy.android.view.GenericTextView;
import com.ig.legacy.updatable.DisplaySettings;

public class PlainUpdatableTextRenderer implements UpdatableTextRenderer {
   @Override
   public void render(@NonNull GenericTextView<String> view, @NonNull String data, @Nullable DisplaySettings settings) {
      view.setText(data);
   }
}
