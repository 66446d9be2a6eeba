/*
 * Reads the bundled supported-country data through the local file reader, maps it with
 * SupportedCountryMapper and exposes the result as a single shared Single for the country and
 * language scope.
 */
package com.zenmeria.onboarding.flags.interactor

import com.ig.android.core.commons.IgAndroidSchedulers
import com.zenmeria.onboarding.flags.di.CountryAndLanguageScope
import com.zenmeria.onboarding.flags.model.SupportedCountry
import com.zenmeria.onboarding.flags.util.SupportedCountriesLocalFileReader
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Loads and gives access to all supported countries.
 */
@CountryAndLanguageScope
class SupportedCountriesInteractor @Inject constructor(
    private val localFileReader: SupportedCountriesLocalFileReader,
    private val mapper: SupportedCountryMapper
) {

    /**
     * Thanks to cache(), the read runs once on the io scheduler at first subscription, then the
     * list or the error is replayed to every later subscriber of this instance.
     */
    val countries: Single<List<SupportedCountry>> = Single.fromCallable {
        localFileReader
            .readSupportedCountries()
            .let(mapper::map)

    }.subscribeOn(Schedulers.io())
        .observeOn(IgAndroidSchedulers.scheduler)
        .cache()
}
