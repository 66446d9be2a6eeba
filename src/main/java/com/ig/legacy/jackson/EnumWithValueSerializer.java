/*
 * Writes an EnumWithValue as its value. A String value becomes a JSON string, and a Number is
 * written as a JSON number from its toString text, so a value of 2 is emitted as 2 rather than
 * "2".
 */
package com.ig.legacy.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EnumWithValueSerializer extends JsonSerializer<EnumWithValue<?>> {


    @Override
    public void serialize(EnumWithValue<?> value, JsonGenerator gen, SerializerProvider serializers) throws IOException {

        if (value.getValue() instanceof String) {

            gen.writeString((String) value.getValue());

        } else if (value.getValue() instanceof Number) {

            gen.writeNumber(value.getValue().toString());

        }

    }
}
