/*
 * A RecyclerView that shows or hides itself and a separate empty view according to its adapter's
 * item count. An observer on the current adapter passes the count to
 * RecyclerWithEmptyViewPresenter after every change, and the presenter calls back through the show
 * and hide methods implemented here. setEmptyView must run before any such callback, because
 * emptyView is lateinit.
 */
package com.ig.android.core.base.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.customviews.presenters.RecyclerWithEmptyViewPresenter

class RecyclerWithEmptyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), RecyclerWithEmptyViewPresenter.View {

    private lateinit var emptyView: View
    private val presenter: RecyclerWithEmptyViewPresenter = RecyclerWithEmptyViewPresenter()
    /**
     * Every range callback goes through onChanged, so inserts, removals and moves all report the
     * full item count rather than the changed range; with a null adapter nothing is reported.
     */
    private val emptyObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            adapter
                    ?.let { presenter.updateView(it.itemCount) }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onChanged()
        }
    }

    override fun showEmptyView() {
        emptyView.changeVisibility(visible = true)
    }

    override fun hideRecycler() {
        changeVisibility(visible = false)
    }

    override fun showRecycler() {
        changeVisibility(visible = true)
    }

    override fun hideEmptyView() {
        emptyView.changeVisibility(visible = false)
    }

    /**
     * Connects this view to the presenter, and detachView clears it again.
     */
    fun attachView() {
        presenter.attachView(this)
    }

    fun detachView() {
        presenter.clearView()
    }

    override fun setAdapter(newAdapter: Adapter<*>?) {
        // Unregistering from the old adapter first stops it from updating this view after it is
        // replaced. Registering sends no count by itself, so the views update only at the new
        // adapter's next notification.
        adapter?.unregisterAdapterDataObserver(emptyObserver)
        super.setAdapter(newAdapter)
        adapter?.registerAdapterDataObserver(emptyObserver)
    }

    fun setEmptyView(emptyView: View) {
        this.emptyView = emptyView
    }
}
