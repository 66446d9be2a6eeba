/*
 * Marker interface tying a strategy to one notification subtype, contravariant in T.
 */
package com.zenmeria.android.notifications.strategies

import com.zenmeria.android.notifications.model.Notification

interface NotificationStrategy<in T : Notification>
