package com.ig.legacy.android.endpoint.dealingrest.dealing.position.list;

import com.ig.legacy.android.endpoint.dealingrest.dealing.market.MarketDescription;
import com.ig.legacy.android.endpoint.dealingrest.dealing.market.list.MarketListData;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.android.endpoint.market.detail.ViewPermission;

/**
 * <p>This interface represents data which can be displayed in the Android client position
 * lists and conditional orders lists.</p>
 */
public interface PositionListItemInterface {


    /**
     * <p>
     *     Provides the action to be called when this item is clicked in the UI.
     * </p>
     * @return the action
     */
    PositionsListDataItem.PositionListAction getDefaultClickAction();

    /**
     * <p>Returns the view permission of this item.</p>
     * @return the view permission
     */
    ViewPermission getViewPermission();

    /**
     * Tells whether the item can be edited from the list.
     */
    boolean isEditable();

    /**
     * The deal direction of the item.
     */
    Direction getDirection();

    /**
     * <p>Returns the ISIN of the market.</p>
     *
     * @return the ISIN
     */
    String getIsin();

    /**
     * <p>Returns a String which identifies a market.</p>
     *
     * @return an EPIC or null (if it is not known)
     */
    String getEpic();

    /**
     * Identifies the deal behind this item.
     */
    String getDealId();

    /**
     * <p>Returns the display name for the market item.</p>
     *
     * @return the display name
     */
    String getMarketName();

    /**
     * <p>Returns the display period if it applies. Not guaranteed to be non-null.</p>
     *
     * @return the period or null (if it does not apply)
     */
    String getMarketPeriod();

    /**
     * The market this item belongs to.
     */
    MarketListData getMarket();

    /**
     * The current status of the item's market.
     */
    MarketStatusModel getMarketStatus();

    /**
     * <p>Returns an instance for the delay of a market data item.</p>
     *
     * @return an instance for display purposes
     */
    MarketDescription getMarketDescription();

    /**
     * <p>Returns true if the market associated with this instance is delayed.</p>
     *
     * @return true if delayed
     */
    boolean isDelayed();

    /**
     * <p>Returns the delay time as an int. Suitable for display purposes.</p>
     *
     * @return the delay time
     */
    int getDelayTime();

}
