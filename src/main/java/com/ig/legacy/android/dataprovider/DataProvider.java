package com.ig.legacy.android.dataprovider;

import com.ig.legacy.android.controller.IKey;
import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.framework.http.ResponseHolder;
import com.ig.legacy.android.lightstreamer.LightstreamerValve;
import com.ig.legacy.android.model.Container;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.utils.core.logs.Log;
import com.ig.utils.Validate;

/**
 * Data provider mediates a {@link Container} and a {@link ValueExtractor} to provide the model
 * content to the registered updatables.
 * <p>
 * As a key part of this process it also updates the registered updatables, with the exception of
 * the ones that relate to conditions (empty container etc ...) directly associated with this
 * class.
 *
 * @param <Model> the underline model type
 */
public class DataProvider<Model> implements Container<ResponseHolder<Model>> {

    /**
     * The wrapped model container; all reads and writes are delegated to it.
     */
    private final Container<Model> container;
    private final ValueExtractor valueExtractor;
    private final UpdatableFieldMapper fieldMapper;

    private final UpdatableNotifier notifier;

    private LightstreamerValve valve;

    public DataProvider(final Container<Model> container,
                        final ValueExtractor valueExtractor,
                        final UpdatableFieldMapper fieldMapper,
                        final UpdatableNotifier notifier) {

        Validate.notNull(container);
        Validate.notNull(valueExtractor);
        Validate.notNull(fieldMapper);
        Validate.notNull(notifier);

        this.container = container;
        this.valueExtractor = valueExtractor;
        this.fieldMapper = fieldMapper;
        this.notifier = notifier;
    }

    /**
     * Updates the underline error interface
     *
     * @param errorData the data
     */
    private void updateErrorData(final GlobalErrors errorData) {
        final GlobalErrors oldValue = container.getErrorData();
        //Update
        container.setErrorData(errorData);

        //Log errors here.
        if (getErrorData() != null) {
            logErrors(container.getErrorData());
        }

        notifier.notifyIfChanged(oldValue, container.getErrorData(), DataEventUpdatableFields.CONTENT_ERROR);
    }

    private void updateContent(final Model contentData) {
        // Compares whether the container had content before and after, so CONTENT_AVAILABLE fires
        // only when that state flips.
        final boolean wasEmpty = !container.isEmpty();

        //The update content
        container.setContent(contentData);

        //Update all other updatables when there is content
        if (!container.isEmpty()) {
            notifyUpdatables();
        }

        notifier.notifyIfChanged(wasEmpty, !container.isEmpty(), DataEventUpdatableFields.CONTENT_AVAILABLE);
    }

    private void logErrors(final GlobalErrors errorData) {
        Log.debug(DataProvider.class.getSimpleName(), "Data Loading failed: FAILED " + errorData);
        for (String detail : errorData.getGlobalErrors()) {
            Log.debug(DataProvider.class.getSimpleName(), "Data Loading failed: detail " + detail);
        }
    }

    /**
     * Updates the valve whenever one is set.
     */
    private void updateValve() {
        if (valve != null) {
            valve.update();
        }
    }

    /**
     * Pushes a freshly extracted value to every mapped field and indexed key, except the
     * DataEventUpdatableFields this class reports itself.
     */
    void notifyUpdatables() {

        //Get the fields that are updatable
        for (Enum key : (Iterable<Enum>) fieldMapper.getKeys()) {

            //We only update those not marked by the error flags from this provider
            if (!(key instanceof DataEventUpdatableFields)) {
                final Object value = valueExtractor.extract(key);
                notifier.notifyField(key, value);
            }
        }

        //Indexed keys
        for (IKey key : (Iterable<IKey>) fieldMapper.getIndexedKeys()) {

            final Object value = valueExtractor.extractKey(key);
            notifier.notifyKey(key, value);

        }
    }

    /**
     * @return the content error information in this container
     */
    @Override
    public GlobalErrors getErrorData() {
        return container.getErrorData();
    }

    /**
     * @return true is this container is empty or not.
     */
    @Override
    public boolean isEmpty() {
        return container.isEmpty();
    }

    /**
     * Set the container content.
     * <p>
     * Propagates updates to the underline updatables
     *
     * @param holder a response holder representing the otherwise resulting conversion of
     *               an API response
     */
    @Override
    public void setContent(ResponseHolder<Model> holder) {
        updateContent(holder == null ? null : holder.getSuccessData());
        updateErrorData(holder != null ? holder.getFailData() : null);
        updateValve();
    }

    /**
     * Updates the error data for this container
     *
     * @param error the errors
     */
    @Override
    public void setErrorData(GlobalErrors error) {
        // Unlike setContent, this sets the error without notifying any updatable.
        container.setErrorData(error);
    }

    /**
     * Setting a valve updates it at once.
     */
    public void setValve(LightstreamerValve valve) {
        this.valve = valve;
        updateValve();
    }
}
