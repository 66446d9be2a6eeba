/*
 * Holds a streamed position message, split into a header and a raw JSON body. The header's
 * contentType string picks out add, delete or update events by exact, case-sensitive match. The
 * body stays an untyped JsonNode, so callers must read its fields themselves.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu;

import com.fasterxml.jackson.databind.JsonNode;

public class OPU {
    private JsonNode body;
    private OPUHeader header;

    public JsonNode getBody() {
        return this.body;
    }

    public OPUHeader getHeader() {
        return this.header;
    }

    /**
     * Each of these checks calls equals on the header's contentType. So a missing header or a null
     * contentType throws NullPointerException rather than returning false.
     */
    public boolean isPositionBeingAdded() {
        return this.header.getContentType().equals("OpenPositionAdd");
    }

    public boolean isPositionBeingDeleted() {
        return this.header.getContentType().equals("OpenPositionDelete");
    }

    public boolean isPositionBeingUpdated() {
        return this.header.getContentType().equals("OpenPositionUpdate");
    }

    public void setBody(JsonNode body) {
        this.body = body;
    }

    public void setHeader(OPUHeader header) {
        this.header = header;
    }

    /**
     * Holds the two header strings. Only contentType is read by the outer class's checks.
     */
    public static class OPUHeader {
        private String responseType;

        private String contentType;

        public String getContentType() {
            return this.contentType;
        }

        public String getResponseType() {
            return this.responseType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setResponseType(String type) {
            this.responseType = type;
        }
    }
}
