/*
 * Sends each submitted deal either to the preview screen or straight to submission, according to
 * the stored preview preference. Two streams are merged. The first runs on-demand validation over
 * submits only while the preference is on, and switchMap restarts or stops it whenever the
 * preference changes. The second performs the routing for each submit. The result emits Unit, and
 * nothing happens until it is subscribed.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview

import com.ig.android.core.dealing.deal.DealSubmitter
import com.ig.android.core.dealing.settings.MtfDealPreferenceStorage
import com.ig.android.core.dealing.trade.TicketStreams
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.Unit

/**
 * Class handles deal submits.
 * It is able to open preview or submit immediately based on user setting.
 */
class ShowPreviewOrSubmitHandler<Model : Any, out TicketStreamsT, Data> @Inject constructor(
    private val storage: MtfDealPreferenceStorage,
    private val onDemandValidationProvider: OnDemandValidationProvider,
    private val dealSubmitter: DealSubmitter<Model, TicketStreamsT, Data>
) where TicketStreamsT : TicketStreams, Data : PreviewDataHolder {

    fun handleSubmits(submits: Observable<out Data>, previewOpener: PreviewOpener): Observable<Unit> =
        Observable.merge(
            storage.observeShowOrderPreview().switchMap {
                if (it) {
                    onDemandValidationProvider.validateOnSubmit(submits.map(SubmitToUnitMapper.instance))
                } else {
                    Observable.empty()
                }
            },
            submits.doOnNext {
                // The preference is read again at each submit. The preview gets only the inner
                // data, while direct submission gets the whole holder.
                if (storage.showOrderPreviewSupplier.invoke()) {
                    previewOpener.openPreview(it.data)
                } else {
                    dealSubmitter.submitWithProgress(it)
                }
            }.map(PreviewHolderDiscarder.instance)
        )
}
