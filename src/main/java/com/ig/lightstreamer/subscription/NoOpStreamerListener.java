package com.ig.lightstreamer.subscription;

import androidx.annotation.NonNull;

// listener that performs no operation at all
class NoOpStreamerListener implements StreamerListener {
    /**
     * Deliberately discards every update it receives.
     */
    @Override
    public void onUpdate(@NonNull final StreamerItemUpdate streamerItemUpdate) {
    }
}
