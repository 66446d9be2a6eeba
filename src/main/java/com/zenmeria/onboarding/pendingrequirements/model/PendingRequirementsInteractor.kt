/*
 * Turns account-info updates into a shared stream of pending onboarding requirements, and into the
 * action to take for each one. Each login emission builds a new fetch (or an immediate Empty for
 * demo clients) and wraps it in a CachedRequest. replay(1).refCount() shares the latest request
 * among all current subscribers. A fetch keeps only one category, turns the models into
 * Requirement variants and records the result in the continuation storage. The loggedIn and
 * refreshedAfterRoadblock flags are shared mutable state: logins and logouts set or reset them,
 * and each actionable emission uses them up.
 */
package com.zenmeria.onboarding.pendingrequirements.model

import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.dataOnly
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.request.CachedRequest
import com.zenmeria.onboarding.OnboardingAccountInfo
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.pendingrequirements.PendingRequirementsContinuationStorage
import com.zenmeria.onboarding.pendingrequirements.gateway.PendingRequirementsRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.functions.Function
import java.util.Collections
import javax.inject.Inject

@ApplicationScope
class PendingRequirementsInteractor @Inject constructor(
    private val pendingRequirementsRepository: PendingRequirementsRepository,
    private val requirementsContinuationStorage: PendingRequirementsContinuationStorage,
    onboardingAccountInfoProvider: OnboardingAccountInfoProvider
) {
    /**
     * Passed as doNothingOnDegradation, so after the first actionable emission a DEGRADATION
     * requirement maps to DoNothing until the next logout.
     */
    private var refreshedAfterRoadblock = false
    /**
     * Set to true by each login emission and to false after each actionable emission, so only the
     * first actionable value after a login is built with it true.
     */
    private var loggedIn = true

    /**
     * Clears the roadblock flag on every LoggedOut emission, so the next login behaves as if no
     * requirement had been handled yet.
     */
    init {
        onboardingAccountInfoProvider
            .observeAccountInfo()
            .ofType(OnboardingAccountInfo.LoggedOut::class.java)
            .subscribe { refreshedAfterRoadblock = false }
    }

    private val requirement: Observable<Requirement> = onboardingAccountInfoProvider
        .observeAccountInfo()
        .ofType(OnboardingAccountInfo.LoggedIn::class.java)
        .map {
            loggedIn = true
            // Demo clients never reach the repository and always get Requirement.Empty, so
            // hasRequirement emits false for them.
            val fetcher: Single<Requirement> = if (it.demoClient) {
                Single.just(Requirement.Empty)
            } else {
                fetchRequirement(it.accountId)
            }
            CachedRequest(fetcher)
        }
        .replay(1)
        .refCount()
        .flatMap(CachedRequestRequirementsMapper)

    fun hasRequirement(): Observable<Boolean> =
        requirement.map(IsNotEmptyPredicate)

    fun requirement(): Observable<Requirement> = requirement

    fun observeActionableRequirement(): Observable<ActionableRequirement> {
        return requirement().map {
            val actionableRequirement = it.withPromptAction(
                RequirementData(loggedIn, requirementsContinuationStorage.isContinuationCategory(it.category)),
                refreshedAfterRoadblock
            )

            // The action above is computed from the current flags before they are flipped and the
            // continuation cleared; flipping first would apply the after-prompt state to this same
            // emission.
            loggedIn = false
            refreshedAfterRoadblock = true
            requirementsContinuationStorage.clearContinuation()

            return@map actionableRequirement
        }
    }

    /**
     * Step order is: filter to one category, build the Requirement, wrap it as multiple for a
     * continuation category, then store it. onErrorReturn comes after doOnSuccess, so a failure in
     * any earlier step yields Empty and leaves the storage unchanged.
     */
    private fun fetchRequirement(clientId: String): Single<Requirement> =
        pendingRequirementsRepository.getPendingRequirements(clientId)
            .compose(OnlyHighestPriorityCategoryRequirementsTransformer())
            .map(::transformToRequirement)
            .map(::transformToMultipleRequirementIfRefreshedAfterRoadblock)
            .doOnSuccess(requirementsContinuationStorage::updatePendingRequirement)
            .onErrorReturn { Requirement.Empty }
            .observeOn(IgAndroidSchedulers.scheduler)

    /**
     * Example: [QUIZ, TRAINING, STATIC_DOCUMENT_UPLOAD] gives [DocumentUpload(static),
     * Appropriateness(quizUrl, trainingUrl)]. A quiz without a training, or a training without a
     * quiz, produces nothing. If a type repeats, the last model of that type wins.
     */
    private fun mapToRequirements(requirements: List<RequirementModel>): List<Requirement> {
        val res = mutableListOf<Requirement>()
        var appropriatenessQuiz: RequirementModel? = null
        var appropriatenessTraining: RequirementModel? = null

        requirements.forEach {
            when (it.requirementType) {
                RequirementType.APPROPRIATENESS_QUIZ -> appropriatenessQuiz = it
                RequirementType.APPROPRIATENESS_TRAINING -> appropriatenessTraining = it
                RequirementType.DYNAMIC_DOCUMENT_UPLOAD -> res.add(
                    Requirement.DocumentUploadRequirement(
                        it.category,
                        true
                    )
                )
                RequirementType.STATIC_DOCUMENT_UPLOAD -> res.add(
                    Requirement.DocumentUploadRequirement(
                        it.category,
                        false
                    )
                )
                else -> res.add(Requirement.GenericPendingRequirement(it))
            }
        }

        // Quiz and training are only offered together as one requirement
        if (appropriatenessQuiz != null && appropriatenessTraining != null) {
            // The combined requirement is appended after all others and takes the quiz's category.
            // The !! is needed because the vars are assigned inside the forEach lambda, which
            // blocks smart casts.
            res.add(
                Requirement.AppropriatenessPendingRequirement(
                    appropriatenessQuiz!!.url,
                    appropriatenessTraining!!.url,
                    appropriatenessQuiz!!.category
                )
            )
        }

        return res
    }

    /**
     * A non-empty input can still map to nothing, for example a lone quiz, and that also becomes
     * Empty. Two or more items become MultiplePendingRequirement, and exactly one item is returned
     * unwrapped.
     */
    private fun transformToRequirement(requirements: List<RequirementModel>): Requirement {
        if (requirements.isEmpty()) {
            return Requirement.Empty
        }
        val items: List<Requirement> = mapToRequirements(requirements)
        return when {
            items.isEmpty() -> Requirement.Empty
            items.size > 1 -> Requirement.MultiplePendingRequirement(items)
            else -> items[0]
        }
    }

    /**
     * For a continuation category even a single requirement is wrapped, so [X] becomes
     * Multiple([X]); an existing Multiple is rebuilt with the same list.
     */
    private fun transformToMultipleRequirementIfRefreshedAfterRoadblock(requirement: Requirement): Requirement =
        if (requirementsContinuationStorage.isContinuationCategory(requirement.category)) {
            Requirement.MultiplePendingRequirement(requirement.extractRequirements())
        } else {
            requirement
        }

    // Keeps only the requirements whose category has the lowest priority value
    inner class OnlyHighestPriorityCategoryRequirementsTransformer :
        SingleTransformer<List<RequirementModel>, List<RequirementModel>> {
        /**
         * Example: priorities 2, 1, 1 keep the two with priority 1. If two different categories
         * share the lowest priority, Collections.min returns the first such item, and only that
         * item's category survives the filter.
         */
        override fun apply(requirements: Single<List<RequirementModel>>): SingleSource<List<RequirementModel>> =
            requirements.map { items ->
                if (items.isNotEmpty()) {
                    val category = Collections.min(items, compareBy { it.category.priority }).category
                    items.filter { it.category == category }
                } else {
                    items
                }
            }
    }

    /**
     * Flattens each replayed CachedRequest into the requirement values that dataOnly() passes
     * through.
     */
    private object CachedRequestRequirementsMapper : Function<CachedRequest<Requirement>, Observable<Requirement>> {
        override fun apply(request: CachedRequest<Requirement>): Observable<Requirement> = request.observe().dataOnly()
    }

    /**
     * Maps every variant except Empty to true, which is what hasRequirement emits.
     */
    private object IsNotEmptyPredicate : Function<Requirement, Boolean> {
        override fun apply(requirement: Requirement): Boolean = requirement !is Requirement.Empty
    }
}
