/*
 * Implementors supply a StringDeserialiser through a single getter.
 */
package com.ig.legacy.android.framework;

import com.ig.legacy.android.framework.json.StringDeserialiser;

public interface CachableDataProvider
{
   StringDeserialiser getStringDeserialiser();
}
