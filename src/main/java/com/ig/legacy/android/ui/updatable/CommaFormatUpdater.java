/*
 * Shows numeric strings in a TextView with the locale's digit grouping and shows any other text
 * unchanged. The NumberFormat is built once from the LocaleProvider's locale string, so later
 * locale changes do not reach an existing updater.
 */
package com.ig.legacy.android.ui.updatable;

import android.widget.TextView;

import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.android.core.base.locale.LocaleProviderKt;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.NumberValidationUtils;
import com.ig.utils.Validate;

import java.text.NumberFormat;

public class CommaFormatUpdater implements Updatable<String> {
    private TextView target;
    private final NumberFormat numberFormat;

    public CommaFormatUpdater(TextView target, LocaleProvider localeProvider) {
        Validate.notNull(target);
        this.target = target;
        this.numberFormat = NumberFormat.getInstance(LocaleProviderKt.toLocale(localeProvider.getLocaleString()));
        numberFormat.setGroupingUsed(true);
    }

    /**
     * DisplaySettings are ignored. A value accepted by isNumber is parsed as a double and
     * regrouped, so 1234567.5 becomes 1,234,567.5 under an English locale. If parsing still fails,
     * the raw text is shown instead.
     */
    @Override
    public void update(String value, DisplaySettings settings) {
        if (NumberValidationUtils.isNumber(value)) {
            try {
                double doubleValue = Double.parseDouble(value);
                target.setText(numberFormat.format(doubleValue));
            } catch (NumberFormatException ignore) {
                target.setText(value);
            }
        } else {
            target.setText(value);
        }
    }

    public void setTarget(TextView target) {
        this.target = target;
    }
}
