/*
 * Exposes a value that the Jackson serializer writes and the deserializer matches against.
 */
package com.ig.legacy.jackson;

public interface EnumWithValue<T> {

    T getValue();

}
