/*
 * Loads the KYC document requirements once logged-in account info arrives, and turns them into a
 * flat list of category headers, each followed by its documents, for the view. The stored
 * japaneseEkycEnabled flag drives every branch. When it is set, the combination note is replaced
 * by a no-requirements state, the first divider is dropped, driving-licence rows get a comment,
 * and taps on them request an application URL instead of going to the flow controller. All
 * subscriptions share one CompositeDisposable. The flag starts false, so attach must run first;
 * detach clears the subscriptions and drops the view.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import androidx.annotation.DrawableRes
import com.ig.android.core.commons.request.RequestObserver
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.onboarding.OnboardingAccountInfo
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.dynamickyc.interactor.DynamicKycInteractor
import com.zenmeria.onboarding.dynamickyc.interactor.JapaneseIdentityInteractor
import com.zenmeria.onboarding.dynamickyc.model.DynamicKycRequirements
import com.zenmeria.onboarding.dynamickyc.model.RequiredDocument
import com.zenmeria.onboarding.dynamickyc.model.RequiredDocumentCategory
import com.zenmeria.onboarding.dynamickyc.model.UploadStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class DynamicKycRequirementsPresenter @Inject constructor(
  private val accountInfoProvider: OnboardingAccountInfoProvider,
  private val interactor: DynamicKycInteractor,
  private val japaneseIdentityInteractor: JapaneseIdentityInteractor,
  private val networkConnectionObserver: NetworkConnectionObserver,
  private val flowController: DynamicKycFlowController
) {

  /**
   * Exact keys are tried first; getDocumentIcon then falls back to case-insensitive substring
   * matching on these keys in their declared order.
   */
  private val iconsByDocumentType = mapOf(
    "PASSPORT" to R.drawable.ic_globe,
    "DRIVING_LICENSE" to R.drawable.ic_car,
    "DRIVERS_LICENCE" to R.drawable.ic_car,
    "BANK" to R.drawable.ic_bank,
    "UTILITY_BILL" to R.drawable.ic_file
  )

  private val disposables = CompositeDisposable()
  private var view: DynamicKycRequirementsView? = null

  /**
   * Stays false until the first LoggedIn info arrives, so a click before then always goes to the
   * flow controller.
   */
  private var japaneseIdentityRequired = false

  fun attach(view: DynamicKycRequirementsView) {
    this.view = view
    // Loads the requirements when the logged-in account info arrives.
    accountInfoProvider
      .observeAccountInfo()
      .ofType(OnboardingAccountInfo.LoggedIn::class.java)
      .firstElement()
      .subscribe { accountInfo ->
        japaneseIdentityRequired = accountInfo.japaneseEkycEnabled

        // Subscribed only after the flag is set, because the requirements callback reads it to
        // choose what to show.
        subscribeToRequirements()

        if (japaneseIdentityRequired) {
          // The URL stream is observed only in the Japanese flow, since only there do clicks
          // request an application URL.
          observeUrls()
        }
      }
      .addTo(disposables)
  }

  fun detach() {
    // clear disposes the current subscriptions but keeps the container usable, so the presenter
    // can be attached again.
    disposables.clear()
    this.view = null
  }

  fun onDocumentClicked(document: RequiredDocument) {
    // Only the exact key "DRIVING_LICENSE" takes this path; "DRIVERS_LICENCE" still goes to the
    // flow controller.
    if (japaneseIdentityRequired && isDrivingLicence(document.documentKey)) {
      japaneseIdentityInteractor.requestApplicationUrl()
    } else {
      flowController.navigateToDocument(document.categoryKey, document.documentKey)
    }
  }

  private fun observeUrls() {
    japaneseIdentityInteractor
      .observeApplicationUrl()
      .subscribeWith(
        RequestObserver.builder<String>()
          .onLoading {
            view?.setLoading(it)
          }
          .onData {
            view?.openUrl(it)
          }
          .onError(::onUrlError)
          .build()
      ).addTo(disposables)
  }

  private fun subscribeToRequirements() {
    interactor
      .observeRequirements()
      .subscribeWith(
        RequestObserver.builder<DynamicKycRequirements>()
          .onData {
            // The list is still shown after this call, so the Japanese flow gets both the
            // no-requirements state and the rows.
            if (japaneseIdentityRequired) {
              view?.showNoRequirements()
            } else {
              view?.setNoteVisible(it.htmlCombinationText.isNotEmpty())
              view?.showHtmlNote(it.htmlCombinationText)
            }
            view?.showRequirements(buildRequirements(it.requiredDocumentCategories))
          }
          .build()
      )
      .addTo(disposables)
  }

  private fun buildRequirements(categories: List<RequiredDocumentCategory>): List<Requirement> {
    val requirements = mutableListOf<Requirement>()

    categories.forEachIndexed { index, category ->
      requirements.add(
        Requirement.Category(
          displayDivider = !japaneseIdentityRequired || (japaneseIdentityRequired && index > 0),
          title = category.title,
          noteVisible = category.note.isNotEmpty(),
          htmlNote = category.note
        )
      )
      // Documents are added straight after their header, so the adapter sees header, documents,
      // header, documents in category order.
      requirements.addAll(
        category.requiredDocuments.map { document ->
          Requirement.Document(
            requiredDocument = document,
            clickable = isDocumentClickable(document),
            htmlTitle = document.title,
            displayComment = japaneseIdentityRequired && isDrivingLicence(document.documentKey),
            iconRes = getDocumentIcon(document.documentKey),
            statusVisible = document.uploadStatus != UploadStatus.NOT_UPLOADED,
            statusTextRes = document.uploadStatus.textId,
            statusColorAttr = document.uploadStatus.colorAttr
          )
        }
      )
    }

    return requirements
  }

  /**
   * A row stays tappable unless it is approved or its title contains "<a".
   */
  private fun isDocumentClickable(requiredDocument: RequiredDocument) =
    requiredDocument.uploadStatus != UploadStatus.APPROVED && !requiredDocument.title.hasAnchorTag()

  private fun isDrivingLicence(documentType: String) =
    documentType == "DRIVING_LICENSE"

  private fun String.hasAnchorTag() = contains("<a")

  @DrawableRes
  private fun getDocumentIcon(documentType: String): Int {
    // Example: "DRIVING_LICENSE_FRONT" has no exact entry, and the first key it contains is
    // "DRIVING_LICENSE", so it gets ic_car; "ID_CARD" contains no key and falls back to ic_file.
    return iconsByDocumentType[documentType] ?: iconsByDocumentType.keys.firstOrNull {
      documentType.contains(it, ignoreCase = true)
    }?.let { iconsByDocumentType[it] } ?: R.drawable.ic_file
  }

  private fun onUrlError(throwable: Throwable) {
    Timber.e(throwable)

    // Connectivity is checked when the error arrives, which picks between the network and generic
    // messages.
    if (!networkConnectionObserver.isConnected()) view?.showNoNetworkError()
    else view?.showGenericError()
  }
}
