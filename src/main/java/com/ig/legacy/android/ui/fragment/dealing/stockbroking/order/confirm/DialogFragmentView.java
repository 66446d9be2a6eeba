package com.ig.legacy.android.ui.fragment.dealing.stockbroking.order.confirm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.ig.legacy.updatable.DisplaySettings;

/**
 * Content of a bindable dialog: inflates its layout into itself and follows the dialog's life,
 * shown once it is attached, resumed and shown each time the dialog starts, hidden when it stops.
 */
public abstract class DialogFragmentView extends LinearLayout {

    public DialogFragmentView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(getLayout(), this, true);
    }

    @LayoutRes
    protected abstract int getLayout();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onShown();
    }

    public void activate() {
        onResumed();
        onShow();
    }

    public void deactivate() {
        onHide();
    }

    public void onShown() {
    }

    public void onResumed() {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void saveState(Bundle outState) {
    }

    /**
     * Settings that tell a renderer which currency a value is in.
     */
    protected DisplaySettings getDisplaySettings(String currencyCode) {
        DisplaySettings settings = new DisplaySettings();
        settings.put(DisplaySettings.Field.ISO_CURRENCY_CODE, currencyCode);
        return settings;
    }
}
