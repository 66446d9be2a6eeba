/*
 * Declares an interface that extends protobuf lite's MessageLiteOrBuilder and adds no methods.
 */
package com.ig.mobile;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EmptyOrBuilder extends
    MessageLiteOrBuilder {
}
