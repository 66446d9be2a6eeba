/*
 * Common type implemented by ProtoAggregatedLimit and its Builder, adding no accessors.
 */
package com.ig.mobile;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoAggregatedLimitOrBuilder extends
        MessageLiteOrBuilder {
    
}
