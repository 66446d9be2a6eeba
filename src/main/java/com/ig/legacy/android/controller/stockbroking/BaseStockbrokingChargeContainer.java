/*
 * Holds one stockbroking charge request model plus any error data, and exposes typed getters and
 * setters for the request's fields. Subclasses map these accessors onto their concrete model. The
 * controller reads and writes the request only through these accessors.
 */
package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.model.Container;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.utils.Validate;

import java.math.BigDecimal;

/**
 * Base container which holds stockbroking charge request and exposes getters and setters for it
 */
public abstract class BaseStockbrokingChargeContainer<MODEL> implements Container<MODEL> {

    /**
     * Protected so that a subclass can set an initial model directly without going through
     * setContent.
     */
    protected MODEL content;
    /**
     * Stored separately from the request and independent of it; setErrorData accepts null.
     */
    private GlobalErrors errorData;

    public MODEL getContent() {
        return content;
    }

    public abstract String getCurrencyCode();

    public abstract Direction getDirection();

    public abstract String getEpic();

    @Override
    public GlobalErrors getErrorData() {
        return errorData;
    }

    public abstract BigDecimal getLevel();

    /**
     * Generic so each subclass can pick its own numeric size type.
     */
    public abstract <T extends Number> T getSize();

    @Override
    public boolean isEmpty() {
        // Reports empty only while no model is held.
        return content == null;
    }

    @Override
    public void setContent(MODEL content) {
        // Null is rejected, so once a model is held, setContent can never make the container empty
        // again.
        Validate.notNull(content);
        this.content = content;
    }

    public abstract void setCurrencyCode(String currencyCode);

    public abstract void setDirection(Direction direction);

    public abstract void setEpic(String epic);

    @Override
    public void setErrorData(GlobalErrors errorData) {
        this.errorData = errorData;
    }

    public abstract void setLevel(BigDecimal level);

    public abstract <T extends Number> void setSize(T size);
}
