/*
 * Application contract that exposes the parent component for notifications injection.
 */
package com.zenmeria.android.notifications.di

interface NotificationsParentApp {

    fun getNotificationsParentComponent(): NotificationsParentComponent
}
