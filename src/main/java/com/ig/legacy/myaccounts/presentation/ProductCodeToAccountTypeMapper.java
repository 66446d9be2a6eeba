/*
 * Contract for turning a non-null string value into a mapped string.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

public interface ProductCodeToAccountTypeMapper {
    String map(@NonNull final String value);
}
