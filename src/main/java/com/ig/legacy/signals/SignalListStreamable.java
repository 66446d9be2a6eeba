/*
 * Receives streamed updates for the signal list, turns each payload into a SignalInfo and adds it
 * to the container. Null updates are ignored and the exact text [ INV ] is only logged.
 */
package com.ig.legacy.signals;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateInfo;
import com.ig.legacy.android.endpoint.signals.list.SignalInfo;

public class SignalListStreamable extends Streamable {
    private static final String logTag = SignalListDeserialiser.class.getName();
    /**
     * Each streamable creates its own deserialiser, which holds no instance state.
     */
    SignalListDeserialiser deserialiser = new SignalListDeserialiser();
    private final SignalListResponseContainer container;


    public SignalListStreamable(@NonNull SignalListResponseContainer container){
        this.container = container;
    }


    @Override
    public void onUpdate(UpdateInfo updateInfo) {
        if (updateInfo != null) {
            Log.d(logTag, updateInfo.toString());

            // Exact text match only; any other non-JSON text still reaches the parser, fails there
            // and adds nothing.
            if (updateInfo.toString().equals("[ INV ]")) {
                Log.d(logTag, "KNOWN_BACKEND_NON_JSON_RETURN: [ INV ] received");
            } else {
                // drop the first and last character around the JSON payload
                StringBuilder jsonOnlyUpdateInfo = new StringBuilder(updateInfo.toString());
                // Needs at least two characters or deleteCharAt throws; a 10-character string
                // keeps its middle 8, and exactly 2 leaves empty text that parses to null.
                jsonOnlyUpdateInfo.deleteCharAt(jsonOnlyUpdateInfo.length()-1);
                jsonOnlyUpdateInfo.deleteCharAt(0);
                SignalInfo signalInfo = deserialiser.parse(jsonOnlyUpdateInfo.toString());
                if (signalInfo!=null) container.addInfo(signalInfo);
            }
        }
    }
}
