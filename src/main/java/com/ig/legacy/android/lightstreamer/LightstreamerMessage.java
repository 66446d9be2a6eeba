/*
 * Builds the V2-M subscription string for one deal's position updates: field codes joined by
 * commas, then "|" and the deal id.
 */
package com.ig.legacy.android.lightstreamer;

public final class LightstreamerMessage {

    public static String buildOpuMessage(String dealId, boolean isAmendSupported) {
        StringBuilder strBld = new StringBuilder();
        strBld.append(LightstreamerFeedDescriptor.V2_M.getId());
        strBld.append("OPU_OPEN_LEVEL");
        strBld.append(",");
        strBld.append("OPU_SIZE");// Size
        strBld.append(",");
        // The flag chooses which four stop, limit and trailing codes follow open level and size.
        // Both branches give six codes with no trailing comma.
        if (isAmendSupported) {
            strBld.append("OPU_FMT_STOP_LEVEL");
            strBld.append(",");
            strBld.append("OPU_FMT_LIMIT_LEVEL");
            strBld.append(",");
            strBld.append("OPU_FMT_TRAILING_STOP_DISTANCE");
            strBld.append(",");
            strBld.append("OPU_FMT_TRAILING_STOP_INCREMENT");
        } else {
            strBld.append("OPU_STOP_LEVEL");
            strBld.append(",");
            strBld.append("OPU_LIMIT_LEVEL");
            strBld.append(",");
            strBld.append("OPU_TRAILING_STOP_DISTANCE");
            strBld.append(",");
            strBld.append("OPU_TRAILING_STEP");
        }
        strBld.append("|");
        // Appended unchecked; a null deal id becomes the text "null" through StringBuilder.append.
        strBld.append(dealId);
        return strBld.toString();
    }

}
