package com.ig.legacy.android.endpoint.signals.list;

/**
 * Enum for the different types of signal filter that the API supports
 * and a utility method for retrieving the correct filter from a String
 *
 */
public enum FilterNames {
    COMMODITIES("commodities"),
    FOREX("forex"),
    /**
     * The constant is spelled INDICIES, but it matches the string "indices".
     */
    INDICIES("indices"),
    SOURCES("sources"),
    DURATIONS("durations");

    private final String name;

    FilterNames(String name) {
        this.name = name;
    }

    /**
     * Matching ignores case. Null or an unknown name returns null.
     */
    public static FilterNames fromString(String filterName) {
        if (filterName != null) {
            for (FilterNames name : FilterNames.values()) {
                if (filterName.equalsIgnoreCase(name.name)) {
                    return name;
                }
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }
}
