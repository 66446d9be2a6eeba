/*
 * A view that shows a size input shared across tickets and hands the input to SharedSizePresenter.
 * When the view is shown, it attaches the presenter. The presenter fills the field from the stored
 * value and then follows text changes until onHidden unsubscribes it. presenter must be injected
 * before onShown runs, because it is lateinit.
 */
package com.ig.android.core.dealing.deal.fxticket

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.SizeLayout
import com.ig.android.core.dealing.widget.incremental.IncrementalSizeEditText
import io.reactivex.Observable
import javax.inject.Inject

class SharedSizeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VisibilityObserver, SharedSizeView {
    @Inject
    lateinit var presenter: SharedSizePresenter

    init {
        inflate(context, R.layout.view_shared_size, this)
    }

    override fun onShown() {
        presenter.attach(this)
    }

    override fun onHidden() {
        presenter.unsubscribe()
    }

    /**
     * Each call looks up the size field again through sizeLayout, so the inflated layout must
     * contain both ids.
     */
    override fun inputChanges(): Observable<String> =
        sizeLayout.findViewById<IncrementalSizeEditText>(R.id.size).value.afterTextChanged()

    val sizeLayout get() = findViewById<SizeLayout>(R.id.sizeLayout)

    /**
     * The presenter calls this before it subscribes to inputChanges.
     */
    override fun showSize(size: String) =
        sizeLayout.findViewById<IncrementalSizeEditText>(R.id.size).value.setText(size)
}
