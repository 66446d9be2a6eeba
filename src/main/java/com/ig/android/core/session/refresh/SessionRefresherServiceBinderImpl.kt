/*
 * Binds SessionRefresherService to an activity and, once connected, hands that activity to the
 * service's binder so the presenter gets attached. The activity field is set before binding and
 * cleared after unbinding, because the connection callback reads it.
 */
package com.ig.android.core.session.refresh

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.fragment.app.FragmentActivity
import com.ig.android.core.base.SessionRefresherServiceBinder

class SessionRefresherServiceBinderImpl : SessionRefresherServiceBinder {

    private var activity: FragmentActivity? = null

    override fun bindSessionRefresher(activity: FragmentActivity) {
        this.activity = activity
        SessionRefresherService.bind(activity, connection)
    }

    override fun unbindSessionRefresher(activity: FragmentActivity) {
        SessionRefresherService.unbind(activity, connection)
        this.activity = null
    }

    private val connection = object : ServiceConnection {
        // Binders of any other type are ignored.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            (service as? SessionRefresherService.SessionRefreshBinder)?.attachActivity(activity!!)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

}
