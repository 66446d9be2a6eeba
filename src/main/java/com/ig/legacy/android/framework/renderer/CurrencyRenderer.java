/*
 * Formats a raw amount as money in the currency whose ISO code the display settings carry, then
 * passes it to a delegate renderer, by default one that just sets the text.
 */
package com.ig.legacy.android.framework.renderer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ig.android.core.base.FormattersKt;
import com.ig.legacy.android.view.GenericTextView;
import com.ig.legacy.updatable.DisplaySettings;

import java.text.DecimalFormat;

public class CurrencyRenderer implements UpdatableTextRenderer {
   private final UpdatableTextRenderer delegate;
   private final boolean hideSign;
   private final DecimalFormat format;

   public CurrencyRenderer(UpdatableTextRenderer delegate, boolean hideSign, DecimalFormat format) {
      this.delegate = delegate;
      this.hideSign = hideSign;
      this.format = format;
   }

   public CurrencyRenderer(boolean hideSign, DecimalFormat format) {
      this(new PlainUpdatableTextRenderer(), hideSign, format);
   }

   @Override
   public void render(@NonNull GenericTextView<String> view, @NonNull String data, @Nullable DisplaySettings settings) {
      // Without settings or an ISO code the amount is never formatted and a dash is shown instead.
      String isoCode = settings == null ? null : (String)settings.get(DisplaySettings.Field.ISO_CURRENCY_CODE);
      // The formatter receives the negation of hideSign, so true passes false.
      String toShow = isoCode != null ? FormattersKt.formatCurrency(this.format, isoCode, data, !this.hideSign) : "-";
      this.delegate.render(view, toShow, settings);
   }
}
