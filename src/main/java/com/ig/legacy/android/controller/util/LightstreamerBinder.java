package com.ig.legacy.android.controller.util;

import androidx.annotation.NonNull;

import com.ig.legacy.android.lightstreamer.LightstreamerValve;
import com.ig.legacy.updatable.Updatable;
import com.ig.utils.Validate;

/**
 * {@link Binder} that triggers its {@link LightstreamerValve} after each bind or unbind.
 */
public class LightstreamerBinder extends Binder {

    private final LightstreamerValve valve;


    public LightstreamerBinder(@NonNull BindableHelper requestHelper, @NonNull BindableHelper errorHelper, @NonNull LightstreamerValve valve) {
        super(requestHelper, errorHelper);
        Validate.notNull(valve);
        this.valve = valve;
    }


    /**
     * activate starts the valve, each bind or unbind updates it, and deactivate stops it.
     */
    public void activate() {
        valve.start();
    }

    protected final void updateValve() {
        valve.update();
    }
    /**
     * The valve is updated only after the listener change is made.
     */
    protected final <T> void bindAndUpdateValve(@NonNull Updatable<T> updatable, @NonNull Enum<?> field) {
        addListener(updatable, field);
        updateValve();
    }


    protected final <T> void unbindAndUpdateValve(@NonNull Updatable<T> updatable, @NonNull Enum<?> field) {
        removeListener(updatable, field);
        updateValve();
    }

    public void deactivate() {
        valve.stop();
    }
}
