/*
 * Alert kinds; Jackson matches JSON strings to these exact constant names.
 */
package com.zenmeria.android.notifications.model

enum class NotificationType {
    MAJOR_MARKET_MOVEMENT, ORDER_NOTIFICATION, INDICATOR_ALERT, PRICE_ALERT,
    COM_LEVEL_1, COM_LEVEL_2, ECON_ALERT
}
