/*
 * Narrows a requirements event stream to one document, found by category key and then by document
 * key. Both lookups use first, which throws NoSuchElementException when nothing matches, so the
 * keys must come from the same requirements.
 */
package com.zenmeria.onboarding.dynamickyc.interactor

import com.ig.android.core.base.eventMap
import com.ig.android.core.commons.request.Event
import com.zenmeria.onboarding.dynamickyc.model.DynamicKycRequirements
import com.zenmeria.onboarding.dynamickyc.model.RequiredDocument

import io.reactivex.Observable

fun Observable<Event<DynamicKycRequirements>>.mapToDocument(
    categoryKey: String,
    documentKey: String
): Observable<Event<RequiredDocument>> =
    eventMap {
        it.requiredDocumentCategories
            .first { it.categoryKey == categoryKey }
            .requiredDocuments
            .first { it.documentKey == documentKey }
    }
