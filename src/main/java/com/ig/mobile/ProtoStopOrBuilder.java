package com.ig.mobile;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the stop message and its builder.
 */
public interface ProtoStopOrBuilder extends
        MessageLiteOrBuilder {
}
