/*
 * Base fragment for content shown inside the slider. Once its view exists, it installs the
 * layout's toolbar as the activity's action bar, with an up button and an options menu.
 */
package com.ig.android.core.dealing.deal.sliding

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.dealing.R

open class SlidableFragment : Fragment() {

    private fun setupToolbar() {
        (activity as? BaseActivity)?.setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        getActionBarOrNull()?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        setHasOptionsMenu(true)
    }

    protected fun getActionBarOrNull(): ActionBar? = (activity as? BaseActivity)?.supportActionBar

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }
}
