/*
 * Turns one JSON string into a SignalInfo with the shared Jackson mapper, returning null instead
 * of throwing.
 */
package com.ig.legacy.signals;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.ig.android.core.base.json.JacksonObjectMapperFactory;
import com.ig.legacy.android.endpoint.signals.list.SignalInfo;
import com.ig.legacy.utils.core.logs.Log;
import com.ig.utils.StringUtils;

public class SignalListDeserialiser {

    /**
     * Built once and shared by all instances, so each parse skips building the type.
     */
    private static final JavaType signalInfoType = TypeFactory.defaultInstance().constructType(SignalInfo.class);
    private static final String logTag = SignalListDeserialiser.class.getName();

    /**
     * Returns null both for empty input and for any parsing failure, so callers must null-check
     * the result before using it.
     */
    public SignalInfo parse(String json) {
        try {
            if (StringUtils.isNotEmpty(json)) {
                return JacksonObjectMapperFactory.getObjectMapper().readValue(json, signalInfoType);
            }
        } catch (Exception e) {
            Log.error(logTag, "Error parsing Json object", e);
            return null;
        }

        return null;
    }
}
