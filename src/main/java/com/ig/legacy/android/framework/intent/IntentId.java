/*
 * Each constant's name doubles as an Intent action string. newIntent builds an Intent whose action
 * is the name, and getIntentId maps an incoming Intent's action back to its constant. Renaming a
 * constant therefore changes the action string it sends and matches. Unknown, missing or null
 * actions resolve to NONE, so callers can switch on the result without null checks.
 */
package com.ig.legacy.android.framework.intent;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>
 * Lists the {@link Intent} actions.
 * </p>
 */
public enum IntentId {

    UNAUTHORISED_ACTION,

    START_DATE, EXPIRY_DATE, EPIC, INSTRUMENT_VERSION, DEAL_ID, STORY_IDS, STORY_POSITION,

    RE_REQUEST_KEEPING_DATA,
    GOOD_TILL_DIALOG_CANCELLED_RADIO_BUTTON,
    GOOD_TILL_DIALOG_NEW_DATE_TIME_RADIO_BUTTON,
    DATE_SELECTED,
    DATE_SELECTION_CANCELLED,
    LOADING_DIALOG_CANCELLED_BY_USER,
    WATCHLIST_ID,
    WATCHLIST_NAME,
    WATCHLIST_EDITABLE,
    CATEGORY_ID,
    CATEGORY_NAME,
    SEARCH_QUERY,
    X_MINUTE_BINARY_DYNAMIC_HIERARCHY_UPDATE,
    TRANSFER_FUNDS_SUCCESS_ACTION,
    TRANSFER_FUNDS_DEFAULT_OK_ACTION,
    TRANSFER_FUNDS_FROM_RADIO_BUTTON,
    TRANSFER_FUNDS_TO_RADIO_BUTTON,
    CHART_INDICATOR_SETTING_EXTRA,
    ANONYMOUS_SSO_TOKEN,
    LOGOUT_DIALOG_OK,
    CHART_FAILED_DIALOG_OK,
    DELETE_WORKING_ORDER_DIALOG_OK,
    WORKING_ORDER_TRIGGERED_DIALOG_OK,
    LOADING_DIALOG_BACK_BUTTON,
    DIALOG_CANCEL_REQUIRED,
    POSITION_CLOSED_DIALOG_OK,
    DEAL_FAILED_DIALOG_OK,
    DEAL_REJECTED_DIALOG_OK,
    DEAL_REJECTED_DIALOG_ADVANCED_OPTIONS,
    DEAL_POLLING_EXPIRED_DIALOG_OK,
    DEAL_ACCEPTED_DIALOG_OK,
    PLACE_ANOTHER_DEAL,
    MONITOR_POSITION,
    CREATE_ACCOUNT,
    POSITION_CURRENCY_RADIO_BUTTON,
    TIMEFRAME_SETTING_RADIO_BUTTON,
    STYLE_SETTING_RADIO_BUTTON,
    AUTO_REFRESH_SETTING_RADIO_BUTTON,
    SERVICE_CANCEL,
    SETTING_OPTION_UNAVAILABLE_DISMISS,
    NETWORK_CONNECTION_NOT_REQUIRED,
    ON_BACK_KEY_PRESSED,
    PRESET_INTERVAL_SELECTED,
    TRANSACTION_TYPE_RADIO_BUTTON,
    TRANSACTION_DETAILS_OK_BUTTON,
    ACTIVITY_DETAILS_OK_BUTTON,
    FROM_DATE_SELECTED,
    TO_DATE_SELECTED,
    TRAILING_STOPS_DISCLAIMER_AGREE,
    TRAILING_STOPS_DISCLAIMER_CANCEL,
    ALERT_SET_CONFIRMATION,
    DELETE_ALERT_PROMPT_OK,
    ALERTS_REGISTRATION_RESULT,
    ALERT_EXPIRED_OK,
    DISMISS_DIALOG,
    DISMISS_DIALOG_AND_FINISH_ACTIVITY, CONNECTION_UNAVAILABLE_DIALOG_OK_CLICK,
    CONNECT_TO_GCM,
    SELECT_PREFERRED_ACCOUNT,
    DELETE_PAYMENT_CARD_DIALOG_OK,
    EDIT_ACCOUNT_NAME_CANCEL,EDIT_ACCOUNT_NAME_OK,
    /**
     * NONE is the fallback that getIntentId returns whenever an action cannot be matched.
     */
    INITIAL_SCREEN_SETTING, NONE, DELAY_TIME, IS_FREE_PERMISSION, TOP_ACTIVITY,
    IS_CHART_FULLSCREEN_MODE, IS_CHART_MENU_BUTTON_DISABLED,
    DELETE_BANK_ACCOUNT_DIALOG_OK,
    IS_PNG_CHART_CLICK_FULLSCREEN,
    IS_ALERTS_ENABLED,
    IS_INSIGHT_ENABLED,
    IS_NEWS_ENABLED,
    IS_OPTION_BINARY_OR_BUNGEE, ORDER_DMA_INTERACTABLE, CREATE_DEMO_ACCOUNT_I_AGREE, FIND_OUT_MORE_DIALOG,

    PENDING_DOCS_DISMISS,

    IS_STOCKBROKING, LOGIN_ENVIRONMENT_DIALOG_RADIO_BUTTON;


    @NonNull
    public static IntentId getIntentId(@Nullable Intent intent) {
        try {
            // valueOf is exact and case-sensitive: an action of "EPIC" yields EPIC, while "epic"
            // or any foreign action throws IllegalArgumentException, which is caught below.
            return intent == null || intent.getAction() == null ? NONE : valueOf(intent.getAction());
        } catch (IllegalArgumentException e) {
            return NONE;
        }
    }

    /**
     * Restricting the Intent to the given package limits delivery to that application's
     * components. Passing the returned Intent to getIntentId gives back this constant.
     */
    public Intent newIntent(String applicationPackage) {
        return new Intent(name()).setPackage(applicationPackage);
    }

}
