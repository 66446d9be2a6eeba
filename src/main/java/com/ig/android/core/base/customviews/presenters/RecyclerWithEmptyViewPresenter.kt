package com.ig.android.core.base.customviews.presenters

/** Manages empty state for recycler views. */
class RecyclerWithEmptyViewPresenter {

  interface View {
    fun showRecycler()
    fun hideEmptyView()
    fun hideRecycler()
    fun showEmptyView()
  }

  /**
   * Null before attachView and after clearView; updateView does nothing then.
   */
  private var view: View? = null

  fun clearView() {
    view = null
  }

  fun updateView(viewCount: Int) {
    view?.let {
      if (viewCount == 0) {
        it.showRecycler()
        it.hideEmptyView()
      } else {
        it.showEmptyView()
        it.hideRecycler()
      }
    }
  }

  fun attachView(view: View) {
    this.view = view
  }
}
