/*
 * Upload limits deserialised by Jackson: a list of allowed file type strings and a maximum file
 * size, both final and exposed through getters.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FileConstraints {
    private final List<String> allowedFileTypes;
    /**
     * Held as a long, matching the long type of File.length() and of the validator's size limit.
     */
    private final long maxFileSize;

    public FileConstraints(@JsonProperty("allowedFileTypes") List<String> allowedFileTypes,
                        @JsonProperty("maxFileSize") long maxFileSize) {
        this.allowedFileTypes = allowedFileTypes;
        this.maxFileSize = maxFileSize;
    }

    public List<String> getAllowedFileTypes() {
        return allowedFileTypes;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

}
