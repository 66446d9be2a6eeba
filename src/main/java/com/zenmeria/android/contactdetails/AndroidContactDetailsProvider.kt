/*
 * Supplies support, sales and dealing contact values for the user's site and locale, taken from
 * one shared stream of contact data for all sites. The stream emits local data first, either
 * stored or bundled. It then emits a network refresh, which is fetched only when storage reports
 * staleness. Responses with no sites are dropped, and the latest one is replayed to later
 * subscribers. Nothing loads until connect() is called; each getter then blocks for the first item
 * and maps it for the current site and locale.
 */
package com.zenmeria.android.contactdetails

import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.ContactDetailsProvider
import com.ig.android.core.base.locale.LocaleProvider
import com.zenmeria.android.contactdetails.mapper.ContactDetailsMapper
import com.zenmeria.android.contactdetails.model.ContactDetails
import com.zenmeria.android.contactdetails.network.gateway.ContactDetailsRepository
import com.zenmeria.android.contactdetails.network.response.AllSitesContactDetailsResponse
import com.zenmeria.android.contactdetails.storage.ContactDetailsStorage
import com.zenmeria.android.contactdetails.util.ContactDetailsLocalFileReader

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.observables.ConnectableObservable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ApplicationScope
class AndroidContactDetailsProvider @Inject constructor(
    private val repository: ContactDetailsRepository,
    private val storage: ContactDetailsStorage,
    private val mapper: ContactDetailsMapper,
    private val localFileReader: ContactDetailsLocalFileReader,
    private val localeProvider: LocaleProvider
) : ContactDetailsProvider {

    /**
     * Emits contact details for all sites and for all locales on each of those sites. This is
     * cached.
     */
    private val contactDetails: ConnectableObservable<AllSitesContactDetailsResponse> =
        Single.concatEager(listOf(loadLocalContacts(), fetchRemoteContacts()))
            .toObservable()
            .filter(SitesNotEmptyPredicate)
            .subscribeOn(Schedulers.io())
            .replay(1)

    override fun getSecondarySupportPhoneNumber(): String {
        return loadContactDetails().secondarySupportPhoneNumber
    }

    override fun getPrimarySupportPhoneNumber(): String {
        return loadContactDetails().primarySupportPhoneNumber
    }

    override fun getSupportEmailAddress(): String {
        return loadContactDetails().supportEmailAddress
    }

    override fun getSalesEmailAddress(): String {
        return loadContactDetails().salesEmailAddress
    }

    override fun getSalesPhoneNumber(): String {
        return loadContactDetails().salesPhoneNumber
    }

    override fun getPrimaryDealingPhoneNumber(): String {
        return loadContactDetails().primaryDealingPhoneNumber
    }

    /**
     * Subscribes the upstream sources, so a getter called earlier waits until this runs and a
     * non-empty response arrives.
     */
    fun connect(): Disposable = contactDetails.connect()

    /**
     * Because of replay(1), a caller arriving after the remote response gets that response rather
     * than the local one. If the stream completes with no item, the result is
     * ContactDetails.empty.
     */
    private fun loadContactDetails(): ContactDetails {
        return contactDetails
            .map { response ->
                val localeMap = response.sites[localeProvider.getSiteId()]?.locales ?: emptyMap()
                // A site or locale missing from the response gives empty details. For example, a
                // site id absent from sites yields an empty locale map, and so a null lookup.
                localeMap[localeProvider.getLocaleString()]?.let { mapper.toContactDetails(it) }
                    ?: ContactDetails.empty
            }
            .blockingFirst(ContactDetails.empty)
    }

    private fun fetchRemoteContacts(): Single<AllSitesContactDetailsResponse> {
        val empty = AllSitesContactDetailsResponse(emptyMap())
        // Deferring makes the staleness check run at subscription time, not when the field is
        // built.
        return Single.defer {
            when {
                // A successful fetch is stored before it is emitted. A failure or fresh storage
                // yields a response with no sites, which the predicate then drops.
                storage.isStale() -> repository.fetchContactDetails()
                    .doOnSuccess(storage::store)
                    .onErrorReturnItem(empty)
                else -> Single.just(empty)
            }
        }
    }

    private fun loadLocalContacts(): Single<AllSitesContactDetailsResponse> {
        // Falls back to the bundled file only when storage returns null.
        return Single.fromCallable {
            storage.loadContactDetails() ?: localFileReader.loadDefaultContactDetails()
        }
    }

    /**
     * Stops the empty fallback responses from reaching getters.
     */
    private object SitesNotEmptyPredicate : Predicate<AllSitesContactDetailsResponse> {
        override fun test(response: AllSitesContactDetailsResponse) = response.sites.isNotEmpty()
    }
}
