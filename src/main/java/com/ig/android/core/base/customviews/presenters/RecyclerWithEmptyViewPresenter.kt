/*
 * Switches between the empty view and the recycler based on the item count for whichever view is
 * attached.
 */
package com.ig.android.core.base.customviews.presenters

/** Manages empty state for recycler views. */
class RecyclerWithEmptyViewPresenter {

  interface View {
    fun showEmptyView()
    fun hideRecycler()
    fun showRecycler()
    fun hideEmptyView()
  }

  private var view: View? = null

  fun clearView() {
    view = null
  }

  fun updateView(viewCount: Int) {
    // Calls made with no view attached, before attachView or after clearView, are ignored.
    view?.let {
      if (viewCount == 0) {
        it.showEmptyView()
        it.hideRecycler()
      } else {
        it.hideEmptyView()
        it.showRecycler()
      }
    }
  }

  fun attachView(view: View) {
    this.view = view
  }
}
