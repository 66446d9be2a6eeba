/*
 * Colours a text view by the change direction in its display settings, optionally rewrites the
 * text through a resource string parser, then hands the text to a delegate renderer that sets it.
 * Theme colours for positive, negative and neutral change are read once at construction, with the
 * primary text colour as the fallback.
 */
package com.ig.legacy.android.framework.renderer;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ig.android.core.base.ContextExtensions;
import com.ig.android.core.dealing.ChangeDirectionProperty;
import com.ig.legacy.R;
import com.ig.legacy.android.ui.framework.parser.ResourceStringParser;
import com.ig.legacy.android.view.GenericTextView;
import com.ig.legacy.updatable.DisplaySettings;

public class ChangeDirectionTextRenderer implements UpdatableTextRenderer {
   private final UpdatableTextRenderer delegate;
   private final int positiveColor;
   private final int negativeColor;
   private final int neutralColor;
   private final int defaultColor;
   /**
    * Optional and set after construction; while it is null the text passes through unchanged.
    */
   private ResourceStringParser<String> parser;

   public ChangeDirectionTextRenderer(@NonNull Context context) {
      this(new PlainUpdatableTextRenderer(), context, ContextExtensions.getColorFromAttribute(context, android.R.attr.textColorPrimary));
   }

   private ChangeDirectionTextRenderer(@NonNull UpdatableTextRenderer delegate, @NonNull Context context, @ColorInt int defaultColor) {
      this.delegate = delegate;
      this.positiveColor = ContextExtensions.getColorFromAttribute(context, R.attr.positiveColor);
      this.negativeColor = ContextExtensions.getColorFromAttribute(context, R.attr.negativeColor);
      this.neutralColor = ContextExtensions.getColorFromAttribute(context, R.attr.neutralColor);
      this.defaultColor = defaultColor;
   }

   /**
    * Null settings, a missing direction or any other direction value give the default colour; for
    * example CHANGE_DIRECTION = ZERO returns neutralColor.
    */
   int resolveColor(@Nullable DisplaySettings settings) {
      ChangeDirectionProperty direction = settings == null ? null : (ChangeDirectionProperty)settings.get(DisplaySettings.Field.CHANGE_DIRECTION);
      if (direction != null) {
         switch (direction) {
            case POSITIVE:
               return this.positiveColor;
            case NEGATIVE:
               return this.negativeColor;
            case ZERO:
               return this.neutralColor;
            default:
               return this.defaultColor;
         }
      } else {
         return this.defaultColor;
      }
   }

   @Override
   public void render(@NonNull GenericTextView<String> view, @NonNull String text, @Nullable DisplaySettings settings) {
      // With null settings the view keeps whatever colour it already had, while settings without a
      // direction reset it to the default colour.
      if (settings != null) {
         view.setTextColor(this.resolveColor(settings));
      }

      if (this.parser != null) {
         text = this.parser.parse(text);
      }

      // The delegate gets the original settings along with the parsed text.
      this.delegate.render(view, text, settings);
   }

   public ResourceStringParser<String> getParser() {
      return this.parser;
   }

   public void setParser(ResourceStringParser<String> parser) {
      this.parser = parser;
   }
}
