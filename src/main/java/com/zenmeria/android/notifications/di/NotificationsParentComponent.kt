/*
 * Parent component that hands out the notifications subcomponent for injection.
 */
package com.zenmeria.android.notifications.di

interface NotificationsParentComponent {

    fun getNotificationsComponent(): NotificationsComponent
}
