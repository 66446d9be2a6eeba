package com.ig.legacy.android.endpoint.lightstreamer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ig.legacy.android.framework.updatable.UpdatableRegistration;

import java.util.HashMap;

/**
 * Base Streamable subscriber.
 *
 * <p>Represent an object which requires updates from a LightstreamerController.
 */
public abstract class Streamable extends UpdatableRegistration {

    private UpdateListener updateListener;

    /**
     * Listener attached to this streamable.
     */
    public interface UpdateListener {
    }

    /**
     * The map created here is never stored and has no effect.
     */
    public Streamable() {
        new HashMap<>();
    }


    /**
     * Triggered when an update was received for this streamable.
     *
     * <p>Derived class should implement their update logic using the updated
     * information provided in the {@code update} parameter.
     *
     * @param update Lightstreamer update information.
     */
    public abstract void onUpdate(UpdateInfo update);


    /**
     * Returns the attached update listener.
     *
     * @return Update listener.
     */
    @JsonIgnore
    public final UpdateListener getUpdateListener() {
        return updateListener;
    }

    public final void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }
}
