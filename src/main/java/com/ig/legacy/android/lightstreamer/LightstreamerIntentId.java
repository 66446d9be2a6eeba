/*
 * Decoding never throws and never returns null: every input that does not name a constant falls
 * back to NONE.
 */
package com.ig.legacy.android.lightstreamer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ig.utils.StringUtils;

/**
 * Where {@link LightstreamerIntentId#getIntentIdFromUpdateMsg(String)} takes the update message's
 * first 3 characters and passes it into {@link LightstreamerIntentId#valueOf(String)} to return
 * the {@link LightstreamerIntentId}
 */
public enum LightstreamerIntentId {
    LIGHTSTREAMER_AVAILABLE,
    LIGHTSTREAMER_UNAVAILABLE,
    LIGHTSTREAMER_LOGOUT,
    LIGHTSTREAMER_JUST_CREATED,
    REFRESH_MESSAGING_SUBSCRIPTION,
    LIGHTSTREAMER_MSG,
    LIGHTSTREAMER_DSU,
    LIGHTSTREAMER_OPU,
    LIGHTSTREAMER_WOU,
    LIGHTSTREAMER_LGT,
    LIGHTSTREAMER_ALU,
    LIGHTSTREAMER_OHU,
    LIGHTSTREAMER_RCD,
    NONE;

    public static final String LIGHTSTREAMER = "LIGHTSTREAMER_";

    @NonNull
    public static LightstreamerIntentId getIntentIdFromUpdateMsg(@Nullable String updateMsg) {
        // Null, empty or shorter-than-three messages return NONE without reaching valueOf.
        if (StringUtils.isEmpty(updateMsg) || updateMsg.length() < 3) {
            return NONE;
        }
        try {
            // For example, "OPU..." gives LIGHTSTREAMER_OPU. A prefix with no constant, or in
            // lower case such as "opu", makes valueOf throw, and NONE is returned.
            return valueOf(LIGHTSTREAMER + updateMsg.substring(0, 3));
        } catch (IllegalArgumentException e) {
            return NONE;
        }
    }
}
