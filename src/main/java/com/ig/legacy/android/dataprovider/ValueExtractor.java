package com.ig.legacy.android.dataprovider;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.IKey;
import com.ig.legacy.android.model.Container;
import com.ig.legacy.utils.core.logs.Log;
import com.ig.utils.Validate;

/**
 * Base abstract value extractor for {@link com.ig.legacy.android.model.Container}
 *
 * @param <T>              the container type
 * @param <ExtractionType> the extraction type
 */
public abstract class ValueExtractor<T extends Container, ExtractionType extends Enum<ExtractionType>> implements Extractor<ExtractionType> {

    /**
     * Result returned when the container holds no content.
     */
    public enum ValueExtractorResult {
        EMPTY_CONTAINER,
    }

    private final T container;

    /**
     * Constructs the {@link ValueExtractor}
     *
     * @param container the container for this extractor to extract from
     */
    public ValueExtractor(@NonNull final T container) {
        Validate.notNull(container);
        this.container = container;
    }

    /**
     * The "clear_flag" string marks that no value has been found yet, so extraction should keep
     * going.
     */
    private boolean isNotClearFlag(Object value) {
        return !"clear_flag".equals(value);
    }

    private IllegalArgumentException unsupportedFieldException(Enum<?> field) {
        return new IllegalArgumentException(String.format(
                "Extractor %1$s does not cater for this field: %2$s. Could it be an indexed field?",
                getClass(), field.name()
        ));
    }

    /**
     * Content and error fields are answered directly. For any other field this returns
     * EMPTY_CONTAINER when empty, or the clear flag to hand off to extractValue.
     */
    private Object extractField(Enum<?> field) {

        Object value;

        if (field instanceof DataEventUpdatableFields) {
            switch ((DataEventUpdatableFields) field) {

                case CONTENT_AVAILABLE: {
                    value = !getContainer().isEmpty();
                    break;
                }

                case CONTENT_ERROR: {
                    value = container.getErrorData();
                    break;
                }

                default: {
                    throw new IllegalArgumentException(String.format(
                            "ValueExtractor does not cater for all DataEventUpdatableFields fields: %1$s is missing",
                            field.name()));
                }
            }
        } else {
            if (getContainer().isEmpty()) {
                value = ValueExtractorResult.EMPTY_CONTAINER;
            } else {
                value = "clear_flag";
            }
        }

        return value;
    }

    /**
     * An empty or absent container gives EMPTY_CONTAINER without calling the subclass; otherwise
     * extractIndexedKey receives the clear flag as its field argument.
     */
    public Object extractKey(IKey<ExtractionType> key) {

        T container = getContainer();

        Object value;

        //Get the value given the container
        if (container == null || container.isEmpty()) {
            value = ValueExtractorResult.EMPTY_CONTAINER;
        } else {
            value = "clear_flag";
            value = extractIndexedKey(key, value);
        }

        return value;
    }

    /**
     * Extracts an item in an indexed list
     *
     * @param key   the universal identifier
     * @param field the associated field
     * @return the correct index item in the universal collection
     */
    protected Object extractIndexedKey(IKey<ExtractionType> key, Object field) {
        //Subclasses supporting indexed keys override this
        throw new UnsupportedOperationException(String.format(
                "Key %1$s not implemented for this extractor! (%2$s)",
                key, getClass().getName()));
    }

    @Override
    public Object extract(Enum<?> field) {

        Object value;

        if (field == null) {
            value = "clear_flag";
        } else {

            value = extractField(field);

            //A value other than the clear flag is returned straight away
            if (isNotClearFlag(value)) {
                return value;
            }

            // A field of another enum type fails the cast inside the subclass; the
            // ClassCastException is logged and rethrown.
            try {
                value = extractValue((ExtractionType) field, "clear_flag");
            } catch (ClassCastException e) {
                Log.warning(
                        getClass().getSimpleName(),
                        String.format("Extractor %1$s tried to extract value out of illegal class: %2$s and field %3$s.",
                                getClass(), field.getClass(), field.name()), e);
                throw e;
            }

            //The field was not handled by the subclass
            if (!isNotClearFlag(value)) {
                throw unsupportedFieldException(field);
            }

        }

        return value;
    }

    /**
     * Method to allow typed instances to extract a value from an inner {@link Container}
     * given a type-safe field.
     *
     * @param field the field
     * @param value the previous non flag value of the extraction
     * @return the extracted object
     */
    protected abstract Object extractValue(ExtractionType field, Object value);

    protected final T getContainer() {
        return container;
    }

}
