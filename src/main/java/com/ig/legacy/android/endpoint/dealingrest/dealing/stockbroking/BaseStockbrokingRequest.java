/*
 * Shared fields of a stockbroking deal request, direction and epic, kept as bean properties and
 * Serializable so the request can be stored in a Bundle.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.ig.legacy.android.endpoint.dealingrest.dealing.DealRequest;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;

import java.io.Serializable;

public abstract class BaseStockbrokingRequest extends DealRequest implements Serializable {

    private Direction direction;
    private String epic;

    /**
     * Jackson writes the direction using its toString value instead of the default enum form.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    public Direction getDirection() {
        return direction;
    }

    public String getEpic() {
        return epic;
    }

    public void setDirection(final Direction direction) {
        this.direction = direction;
    }

    public void setEpic(final String epic) {
        this.epic = epic;
    }
}
