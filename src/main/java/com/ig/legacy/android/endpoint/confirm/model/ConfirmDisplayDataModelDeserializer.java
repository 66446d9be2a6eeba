/*
 * Turns a JSON object into a ConfirmDisplayDataModel. A rejectionMessage field becomes a
 * RejectionModel, and every other field becomes a label/value pair stored under its own name, in
 * JSON order.
 */
package com.ig.legacy.android.endpoint.confirm.model;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.ig.legacy.android.endpoint.confirm.model.readonly.ConfirmValueLabelPair;

import java.io.IOException;
import java.util.LinkedHashMap;

class ConfirmDisplayDataModelDeserializer extends StdDeserializer<ConfirmDisplayDataModel> {

    protected ConfirmDisplayDataModelDeserializer() {
        // The handled type is passed as null; Jackson reaches this class through the annotation on
        // ConfirmDisplayDataModel.
        super((Class<?>) null);
    }

    /**
     * wrongTokenException returns a checked exception, so sneakyThrow rethrows it without this
     * method declaring throws; callers still receive the Jackson mapping error.
     */
    private void expectToken(JsonToken token, JsonToken next, JsonParser parser, DeserializationContext context) {
        if (token != next) {
            try {
                throw context.wrongTokenException(parser, next, "while parsing as a ConfirmDisplayDataModel");
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public ConfirmDisplayDataModel deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        ConfirmDisplayDataModel target = new ConfirmDisplayDataModel();
        LinkedHashMap<String, ConfirmValueLabelPair> pairs = new LinkedHashMap<>();

        // The parser must already sit on the object's START_OBJECT, so each nextToken yields a
        // field name or END_OBJECT; end of input gives a null token, which fails expectToken.
        for (JsonToken token; (token = parser.nextToken()) != JsonToken.END_OBJECT; ) {
            expectToken(token, JsonToken.FIELD_NAME, parser, context);

            String fieldName = parser.getCurrentName();

            token = parser.nextToken();
            // Every field value must itself be an object; a string, number or array value aborts
            // parsing.
            expectToken(token, JsonToken.START_OBJECT, parser, context);

            if ("rejectionMessage".equals(fieldName)) {
                target.setRejectionMessage(parser.readValueAs(RejectionModel.class));
            } else {
                // A repeated field name replaces the earlier pair but keeps that pair's original
                // position in the map.
                pairs.put(fieldName, parser.readValueAs(ConfirmValueLabelPairModel.class));
            }
        }

        // An object with no pair fields, such as one holding only rejectionMessage, leaves pairs
        // null rather than empty.
        if (!pairs.isEmpty()) {
            target.setPairs(pairs);
        }

        return target;
    }

}
