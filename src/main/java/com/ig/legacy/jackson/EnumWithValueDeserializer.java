/*
 * Jackson deserializer that turns a JSON token into a constant of an enum implementing
 * EnumWithValue. createContextual must run first: it records the target enum class from the
 * property being bound. deserialize then scans that class's constants and falls back to the
 * constant whose field carries @DefaultValue.
 */
package com.ig.legacy.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;

import java.io.IOException;

public final class EnumWithValueDeserializer extends JsonDeserializer<EnumWithValue<?>> implements ContextualDeserializer {

    private Class<EnumWithValue<?>> enumClass;

    @Override
    public JsonDeserializer<EnumWithValue<?>> createContextual(DeserializationContext ctxt, BeanProperty property) {
        final JavaType type = property.getType();
        // For a container type such as List<StopKind>, the content type's raw class is used, so
        // one deserializer serves single fields and collections alike.
        this.enumClass = (Class<EnumWithValue<?>>) (type.isContainerType() ? type.getContentType().getRawClass() : type.getRawClass());
        return this;
    }

    @Override
    public EnumWithValue<?> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        final String value = p.getText();
        EnumWithValue defaultValue = null;
        EnumWithValue[] enumConstants = enumClass.getEnumConstants();

        for (EnumWithValue enumWithValue : enumConstants) {
            // Matching is case-insensitive against both the constant's toString and its value's
            // toString. For example, a constant with value 1 matches the token text "1". The first
            // matching constant in declaration order wins.
            if (enumWithValue.toString().equalsIgnoreCase(value) ||
                    enumWithValue.getValue().toString().equalsIgnoreCase(value)) {
                return enumWithValue;
            }

            // use annotation to declare the default value
            try {
                // The annotated field is looked up by Enum.name(). If several constants carry
                // @DefaultValue, the last one in declaration order is kept.
                if (enumClass.getDeclaredField(((Enum) enumWithValue).name()).getAnnotation(DefaultValue.class) != null) {
                    defaultValue = enumWithValue;
                }
            } catch (Exception ignored) {
            }
        }

        if (defaultValue == null) {
            throw new NullPointerException("EnumWithValue @defaultValue not specified by class " + enumConstants[0].getClass());
        }

        return defaultValue;
    }
}
