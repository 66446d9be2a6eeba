package com.ig.legacy.android.controller.util;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.dataprovider.Extractor;
import com.ig.legacy.android.dataprovider.UpdatableNotifier;
import com.ig.legacy.android.dataprovider.ValueExtractor;
import com.ig.legacy.updatable.Updatable;
import com.ig.utils.Validate;

/**
 * class connects {@link com.ig.legacy.android.controller.UpdatableFieldMapper} with
 * {@link com.ig.legacy.android.dataprovider.UpdatableNotifier}. So you can bind and unbind
 * fields from mapper in special field maps ie. request and errors maps, values will be
 * used to extract values from {@link com.ig.legacy.android.dataprovider.ValueExtractor} and notify
 * notifier with these values.
 *
 */
public final class BindableHelper {

    private final UpdatableNotifier notifier;
    private final UpdatableFieldMapper fieldMapper;
    private final Extractor extractor;

    public BindableHelper(@NonNull UpdatableFieldMapper fieldMapper,
                          @NonNull UpdatableNotifier notifier,
                          @NonNull Extractor extractor) {
        Validate.notNull(fieldMapper);
        Validate.notNull(notifier);
        Validate.notNull(extractor);
        this.fieldMapper = fieldMapper;
        this.notifier = notifier;
        this.extractor = extractor;
    }


    /**
     * The updatable is added to the mapper first and then given the current value right away. It
     * is skipped only when the extractor reports EMPTY_CONTAINER, so a null value is still
     * delivered.
     */
    public <T> void bindField(@NonNull Enum<?> field, @NonNull Updatable<T> updatable) {
        fieldMapper.addUpdatable(field, updatable);
        Object value = extractor.extract(field);
        if (!ValueExtractor.ValueExtractorResult.EMPTY_CONTAINER.equals(value)) {
            notifier.notifyUpdatable((T) value, updatable);
        }
    }

    /**
     * unbind updatable from {@link com.ig.legacy.android.controller.UpdatableFieldMapper}
     */
    public <T> void unbindField(@NonNull Enum<?> field, @NonNull Updatable<T> updatable) {
        fieldMapper.removeUpdatable(field, updatable);
    }


    /**
     * is mapper empty
     */
    public boolean isEmpty() {
        return fieldMapper.isEmpty();
    }

}
