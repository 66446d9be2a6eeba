/*
 * Pushes values to the updatables that an UpdatableFieldMapper returns, looked up by enum field or
 * by indexed key. Each lookup ends in notifyUpdatable, which calls update with a null second
 * argument and catches a RuntimeException, so one failing updatable is logged and the loop goes on
 * to the rest. notifyIfChanged adds a change test in front of notifyField.
 */
package com.ig.legacy.android.dataprovider;

import com.ig.legacy.android.controller.IKey;
import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.ObjectUtils;
import com.ig.legacy.utils.core.logs.Log;
import com.ig.utils.Validate;

import java.text.MessageFormat;
import java.util.Collection;

/**
 * Class responsible for notifying updatables via {@link UpdatableFieldMapper} and encapsulates the general
 * error handling guidelines we follow when propagating updates through these mappers
 */
public class UpdatableNotifier {

    private final UpdatableFieldMapper fieldMapper;

    public UpdatableNotifier(final UpdatableFieldMapper fieldMapper) {
        Validate.notNull(fieldMapper);

        this.fieldMapper = fieldMapper;
    }

    public <Data> void notifyKey(final IKey<? extends Enum<?>> key, final Data value) {
        Validate.notNull(key);

        for (Updatable updatable : (Collection<Updatable>) fieldMapper.getByKey(key)) {
            notifyUpdatable(value, updatable);
        }
    }

    public <Data> void notifyField(final Enum<?> field, final Data value) {
        Validate.notNull(field);

        for (Updatable updatable : (Collection<Updatable>) fieldMapper.getByEnum(field)) {
            notifyUpdatable(value, updatable);
        }
    }

    public <Data> void notifyUpdatable(final Data value, Updatable<Data> updatable) {
        Validate.notNull(updatable);

        // Only RuntimeException is swallowed, after a warning naming its class, the value and the
        // updatable; Errors still propagate.
        try {
            updatable.update(value, null);
        } catch (RuntimeException e) {
            final String msg = "Encountered a {0} while propagating an update of {1} onto {2}. Continuing...";
            Log.warning(
                    UpdatableNotifier.class.getSimpleName(),
                    MessageFormat.format(
                            msg,
                            e.getClass().getSimpleName(),
                            value, updatable
                    ),
                    e
            );
        }
    }

    /**
     * Uses ObjectUtils.areEqual, so passing false then false for CONTENT_AVAILABLE sends nothing;
     * only a differing new value is sent.
     */
    public <Id extends Enum<Id>, Data> void notifyIfChanged(final Data oldValue, final Data newValue, Enum<Id> fieldToUpdate) {
        if (!ObjectUtils.areEqual(oldValue, newValue)) {
            notifyField(fieldToUpdate, newValue);
        }
    }

}
