/*
 * Text view that injects a LocaleProvider from the stockbroking component and hides itself unless
 * the current site id is in a fixed list. The check runs once in each constructor, after injection
 * because it reads the provider, so later site changes do not show or hide it again.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.legacy.stockbroking.di.StockbrokingComponentHolder;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ChargesApplyTextView extends AppCompatTextView {

    // Site ids for which this view stays visible
    private static final List<String> SUPPORTED_LANGUAGES = Arrays.asList("cde,dem,des,ats".toLowerCase().split(","));

    @Inject
    LocaleProvider localeProvider;

    public ChargesApplyTextView(Context context) {
        super(context);
        injectComponent();
        hideIfUnsupported();
    }

    public ChargesApplyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectComponent();
        hideIfUnsupported();
    }

    /**
     * The list and the site id are both lowercased, so matching ignores case.
     */
    private void hideIfUnsupported() {
        if (!SUPPORTED_LANGUAGES.contains(localeProvider.getSiteId().toLowerCase())) {
            setVisibility(GONE);
        }
    }

    /**
     * The view's context must be a FragmentActivity; any other context makes the cast throw
     * ClassCastException.
     */
    private void injectComponent() {
        StockbrokingComponentHolder.getComponent((FragmentActivity) getContext()).inject(this);
    }
}
