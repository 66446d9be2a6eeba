/*
 * Contract for turning a string into an object of the caller's type.
 */
package com.ig.legacy.android.framework.json;

public interface StringDeserialiser {
   <T> T deserialise(String str);
}
