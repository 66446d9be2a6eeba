/*
 * Turns each streamed update into a StockBrokingConfirmData and hands it to the registered
 * Updatable, which StockbrokingConfirmProvider sets to itself when it subscribes. The JSON text is
 * read from value 1 of the update with the shared Jackson mapper and passed on with null display
 * settings, and parse failures are only logged.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking;

import com.ig.android.core.base.json.JacksonObjectMapperFactory;
import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateInfo;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.logs.Log;

import java.io.IOException;

public class StockbrokingExecutionReport extends Streamable {

    private static final String logTag = "StockbrokingExecutionReport";

    private Updatable<StockBrokingConfirmData> confirmDataUpdatable;

    @Override
    public void onUpdate(UpdateInfo updateInfo) {
        if (updateInfo != null) {
            String updateMsg = updateInfo.getValue(1);
            Log.debug(logTag, "received LS Confirm: " + updateMsg);
            try {
                StockBrokingConfirmData confirmData =
                    JacksonObjectMapperFactory.getObjectMapper().readValue(updateMsg, StockBrokingConfirmData.class);

                Log.debug(logTag, "updatable: " + confirmDataUpdatable);

                // Nothing is forwarded until setConfirmDataUpdatable has been called.
                if (confirmData != null && confirmDataUpdatable != null) {
                    confirmDataUpdatable.update(confirmData, null);
                }
            } catch (IOException e) {
                // The literal INV is a known non-JSON reply and is logged without the exception,
                // while any other unparseable message logs the exception; neither reaches the
                // updatable.
                if (updateMsg.equals("INV")) {
                    Log.debug(logTag, "KNOWN_BACKEND_NON_JSON_RETURN: INV received");
                } else {
                    Log.debug(logTag, "Failed to parse updateMsg! ", e);
                }
            }
        }
    }

    public void setConfirmDataUpdatable(final Updatable<StockBrokingConfirmData> confirmDataUpdatable) {
        this.confirmDataUpdatable = confirmDataUpdatable;
    }
}
