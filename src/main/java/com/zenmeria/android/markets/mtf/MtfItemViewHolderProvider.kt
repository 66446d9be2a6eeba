/*
 * Creates MTF row holders by inflating the mtf_market_item layout against the parent view. Each
 * holder gets the presenter Provider and obtains its presenter from it.
 */
package com.zenmeria.android.markets.mtf

import android.view.ViewGroup
import com.ig.core.android.commons.view.inflate
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.presentation.presenters.ItemViewHolderProvider
import javax.inject.Inject
import javax.inject.Provider

class MtfItemViewHolderProvider @Inject constructor(private val mtfItemPresenterProvider: Provider<MtfItemPresenter>) : ItemViewHolderProvider {
    override fun createViewHolder(parentView: ViewGroup): MtfItemViewHolder {
        return MtfItemViewHolder(parentView.inflate(R.layout.mtf_market_item), mtfItemPresenterProvider)
    }
}
