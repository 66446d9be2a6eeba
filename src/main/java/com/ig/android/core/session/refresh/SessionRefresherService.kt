/*
 * Runs as a bound Android service that serves as the view for the session refresh presenter and
 * opens logout navigation when told to. An activity binds through the companion's bind. The
 * returned binder's attachActivity then injects dependencies from that activity's component and
 * attaches the presenter. On unbind, the presenter is dismissed and replaced with an empty one.
 */
package com.ig.android.core.session.refresh

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import androidx.fragment.app.FragmentActivity
import com.ig.android.core.session.di.LoginComponentHolder
import com.ig.android.core.session.presentation.SessionNavigator
import javax.inject.Inject

class SessionRefresherService : Service(), SessionRefresherView {

    @Inject
    lateinit var presenter: SessionRefresherPresenter

    @Inject
    lateinit var navigator: SessionNavigator

    override fun onLogout(logoutReason: SessionRefresherView.LogoutReason) {
        navigator.openLogout(this, logoutReason)
    }

    fun bindActivity(activity: FragmentActivity) {
        LoginComponentHolder.getLoginActivityComponent(activity).inject(this)
        presenter.attachView(this)
    }

    override fun onBind(intent: Intent): IBinder = SessionRefreshBinder()

    override fun onUnbind(intent: Intent?): Boolean {
        // presenter is lateinit and is set only in bindActivity, so this check avoids an exception
        // when unbinding before any activity was attached.
        if (this::presenter.isInitialized) {
            presenter.dismiss()
        }
        presenter = EmptySessionRefresherPresenter
        // Returning false means onRebind is not called for later bindings.
        return false
    }

    inner class SessionRefreshBinder : Binder() {
        fun attachActivity(activity: FragmentActivity) {
            bindActivity(activity)
        }
    }

    companion object {

        fun bind(activity: FragmentActivity, connection: ServiceConnection) {
            val intent = Intent(activity, SessionRefresherService::class.java)
            // BIND_AUTO_CREATE creates the service if it is not already running.
            activity.bindService(intent, connection, Context.BIND_AUTO_CREATE)

        }

        fun unbind(activity: FragmentActivity, connection: ServiceConnection) {
            activity.unbindService(connection)
        }

    }

}
