package com.ig.legacy.android.dataprovider;

/**
 * Interface for extracting values given a field enum type
 *
 * @param <ExtractionType> the extraction type
 */
public interface Extractor<ExtractionType extends Enum<ExtractionType>> {

    /**
     * Extract the value for the given field
     *
     * @param field the field
     * @return the extracted value
     */
    Object extract(Enum<?> field);

}
