package com.ig.legacy.android.lightstreamer;

import com.fasterxml.jackson.databind.JsonNode;
import com.ig.android.core.base.json.JacksonObjectMapperFactory;
import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.SubscriptionType;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateRate;
import com.ig.legacy.android.endpoint.market.detail.ViewPermission;
import com.ig.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Builds Lightstreamer subscriptions and reads values from JSON messages.
 */
@Deprecated
public final class LightstreamerMessageUtil {

    /**
     * Creates a MERGE {@link LightstreamerSubscription} for the given item and fields.
     *
     * @param lightstreamerFeedDescriptor The lightstreamer feed descriptor.
     * @param fields                      The fields.
     * @param itemString                  The item string.
     * @param viewPermission              The ViewPermission.
     * @param applySpreadInfo             Whether the ":SCALED" suffix is added
     * @param listener                    See {@link Streamable}
     * @param updateRate                  The frequency that this subscription's data should be received from Lightstreamer
     * @return A created {@link LightstreamerSubscription}
     */
    public static LightstreamerSubscription createSubscription(String itemString, List<Fid> fields,
        ViewPermission viewPermission, boolean applySpreadInfo, Streamable listener,
        UpdateRate updateRate, LightstreamerFeedDescriptor lightstreamerFeedDescriptor) {
        // Filled by buildItemString in field order so schema positions match the codes sent.
        ArrayList<String> schema = new ArrayList<>();
        StringBuilder requestString = buildItemString(lightstreamerFeedDescriptor.getId(), fields, schema);
        // The ":SCALED" suffix goes after the field list and before the "|" item separator.
        if (applySpreadInfo) {
            requestString.append(":SCALED");
        }

        requestString.append("|").append(itemString);
        // ".FREE" ends the item, e.g. "V2-M-A,B|ITEM.FREE"; a null viewPermission throws here.
        if (viewPermission.isFreePermission()) {
            requestString.append(".FREE");
        }

        LightstreamerSubscription lightstreamerSubscription = new LightstreamerSubscription(requestString.toString(), SubscriptionType.MERGE, updateRate,
            schema);
        lightstreamerSubscription.addStreamable(listener);

        return lightstreamerSubscription;
    }

    /**
     * Extracts the corresponding value to the requested key from the JSON object structure.
     *
     * @param key     The key we want to retrieve
     * @param jsonMsg The JSON message that should contain the given Key
     * @return The value this key maps to, or null on any failure.
     */
    public static String extractJsonValue(String key, String jsonMsg) {
        String value;
        try {
            final JsonNode rootNode = JacksonObjectMapperFactory.getObjectMapper().readValue(jsonMsg, JsonNode.class);
            // A missing key makes findValue return null, and the resulting exception is caught, so
            // the result is null.
            value = rootNode.findValue(key).textValue();
        } catch (Exception e) {
            Timber.e(e, "ObjectMapper in mapper getValueForKeyFromJSONMessage() threw an exception.");
            value = null;
        }
        return value;
    }

    /**
     * Build the first part of the request from the descriptor and the fields.
     *
     * @param prefix The descriptor
     * @param fields The list of fields
     * @param schema Filled with the schema name of each field, in the order of <code>fields</code>
     * @return A StringBuilder containing built item string
     */
    public static StringBuilder buildItemString(String prefix, List<Fid> fields, List<String> schema) {
        // Codes and schema grow together, so the caller's schema list keeps the same order as the
        // joined codes; entries are appended to whatever it already holds.
        List<String> codes = new ArrayList<>();
        // The schema list is built to match the order of the codes list
        for (Fid field : fields) {
            codes.add(field.getFid());
            schema.add(field.getSchema());
        }
        // Example: prefix "V2-M-" with codes A and B gives "V2-M-A,B".
        return new StringBuilder().append(prefix).append(StringUtils.joinIterable(codes, ","));
    }
}
