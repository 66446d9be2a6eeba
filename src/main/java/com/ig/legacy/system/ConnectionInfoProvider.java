/*
 * Reports the mobile operator name and the active network's type and subtype as display strings.
 * Each call queries the injected Android system services afresh, and no other state is kept. Both
 * readers fall back to the literal "Not found" rather than throwing or returning null.
 */
package com.ig.legacy.system;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.ig.utils.StringUtils;
import com.ig.utils.Validate;

import javax.inject.Inject;

public final class ConnectionInfoProvider {

    @NonNull
    private final ConnectivityManager connectivityManager;
    @NonNull
    private final TelephonyManager telephonyManager;

    @Inject
    public ConnectionInfoProvider(@NonNull ConnectivityManager connectivityManager, @NonNull TelephonyManager telephonyManager) {
        this.connectivityManager = Validate.notNull(connectivityManager);
        this.telephonyManager = Validate.notNull(telephonyManager);
    }

    @NonNull
    public String getCarrier() {
        try {
            // Any exception from the telephony service is swallowed, so a failure gives the same
            // "Not found" result as a blank operator name.
            String carrier = telephonyManager.getNetworkOperatorName();
            if (!StringUtils.isBlank(carrier)) {
                return carrier.trim();
            }
        } catch (Exception ignored) {}

        return "Not found";
    }

    @NonNull
    public String getConnectivity() {
        try {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // No active network means nothing to describe.
            if (info == null) return "Not found";

            StringBuilder builder = new StringBuilder();

            String name = info.getTypeName();
            if (!StringUtils.isBlank(name)) {
                builder.append(name.trim());
            }

            // Example: type "MOBILE" with subtype "LTE" gives "MOBILE:LTE"; a blank type with
            // subtype "LTE" still appends the separator, giving ":LTE".
            String subtypeName = info.getSubtypeName();
            if (!StringUtils.isBlank(subtypeName)) {
                builder.append(":").append(subtypeName.trim());
            }

            String connectivity = "Not found";
            // The builder stays empty only when both the type and the subtype are blank, and then
            // the fallback text is kept.
            if (builder.length() > 0) {
                connectivity = builder.toString();
            }
            return connectivity;
        } catch (Exception ignored) {}

        return "Not found";
    }
}
