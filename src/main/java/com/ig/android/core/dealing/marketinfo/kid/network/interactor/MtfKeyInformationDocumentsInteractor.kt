package com.ig.android.core.dealing.marketinfo.kid.network.interactor

import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.trade.MtfMarketDealerStreams
import io.reactivex.Observable
import java.net.URL
import javax.inject.Inject

@DealScope
class MtfKeyInformationDocumentsInteractor @Inject constructor(
        private val kidInteractor: KeyInformationDocumentsInteractor,
        mtfMarketDealerStreams: MtfMarketDealerStreams
) {

    val urls: Observable<String> = mtfMarketDealerStreams
            .marketDetail
            .take(1)
            .switchMap { marketData ->
                kidInteractor.observeUrl().filter { it.isNotEmpty() }.map { url ->
                    // Appends the market's ISIN as a query parameter
                    val connector = if (URL(url).query == null) {
                        "?"
                    } else {
                        "&"
                    }
                    // For example, a URL with a query "a?x=1" becomes "a?x=1&isin=..."; the empty
                    // initial value is skipped before it reaches URL().
                    url + connector + "isin=" + marketData.isin
                }
            }
            .replay(1)
            .autoConnect()
}
