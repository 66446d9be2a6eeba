/*
 * Stores dealing settings in SharedPreferences, mostly under keys built from the current account
 * id, and exposes some of them as Observables. Setters write through edit and apply, and getters
 * parse stored strings back to enums with a fallback default. The observe methods pass a key and a
 * supplier that re-reads the matching getter to preferenceChangesWithCache.
 * subscribeToDealPreferences copies server preferences into storage each time account info is
 * emitted. Account-based keys read accountId on every call, so reads and writes follow whichever
 * account is current at that moment.
 */
package com.ig.android.core.dealing.settings

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.preferenceChangesWithCache
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.deal.advanced.FillOption
import com.ig.android.core.dealing.deal.advanced.OrderType
import com.ig.android.core.dealing.settings.network.gateway.DealPreferenceRepository
import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

@ApplicationScope
class DealPreferencesStorage @Inject constructor(
  private val sharedPreferences: SharedPreferences,
  private val accountInfoProvider: DealingAccountInfoProvider,
  private val repository: DealPreferenceRepository,
  private val dealingConfiguration: DealingConfiguration,
  private val stopAndLimitAsLevelSupportedProvider: StopAndLimitAsLevelSupportedProvider
) {

    /**
     * The Observable is built once, at construction. switchMap drops the previous account's stream
     * and computes advancedOptionsKey() again, so each account change rebinds to that account's
     * key.
     */
    private val advancedOptionsObservable = accountInfoProvider.observeAccountInfo()
    .switchMap { sharedPreferences.preferenceChangesWithCache(advancedOptionsKey(), { isShowAdvancedOptions }) }

    /**
     * Returns null when nothing is stored for this account and epic; for example, account "A1" and
     * epic "X" read key "A1_X_points_away".
     */
    fun getPointsAway(epic: String) = sharedPreferences.getString(pointsAwayKey(epic), null)

    fun setDefaultFillOption(fillOption: FillOption) {
        sharedPreferences.edit {
            putString(defaultFillOptionKey(), fillOptionName(fillOption))
        }
    }

    fun setDefaultOrderType(orderType: OrderType) {
        sharedPreferences.edit {
            putString(defaultOrderTypeKey(), orderTypeName(orderType))
        }
    }

    /**
     * The key is the enum constant's name alone, with no account id, so the value is shared by all
     * accounts.
     */
    fun setPreference(preference: DealPreference, value: Boolean) =
        sharedPreferences.edit { putBoolean(preference.name, value) }

    fun setPointsAway(epic: String, pointsAway: String) {
        sharedPreferences.edit {
            putString(pointsAwayKey(epic), pointsAway)
        }
    }

    fun setQuickFxDisclaimerAccepted(accepted: Boolean) {
        sharedPreferences.edit {
            putBoolean(quickFxDisclaimerKey(), accepted)
        }
    }

    /**
     * Defaults to true for a preference that has never been written.
     */
    fun isPreferenceEnabled(preference: DealPreference) =
        sharedPreferences.getBoolean(preference.name, true)

    /**
     * The supplier wraps the getter's result in an optional. Absent values are filtered out before
     * unwrapping, so subscribers only receive non-null FillOption values.
     */
    fun observeDefaultFillOption(): Observable<FillOption> {
        return sharedPreferences.preferenceChangesWithCache(defaultFillOptionKey(), {
            optionalOf(getDefaultFillOption())
        }).filter({ it.orNull() != null })
                .map({ it.orNull() })
    }

    /**
     * The strings returned here must match those accepted by parseFillOption, or a stored value
     * reads back as the default. The exhaustive when means a new enum constant must be added here
     * too.
     */
    private fun fillOptionName(fillOption: FillOption)
        = when (fillOption) {
            FillOption.FULL_SIZE_ONLY -> "FULL_SIZE_ONLY"
            FillOption.ACCEPT_PARTIAL_FILL -> "ACCEPT_PARTIAL_FILL"
        }

    fun setShowAdvancedOptions(value: Boolean) {
        sharedPreferences.edit().putBoolean(advancedOptionsKey(), value).apply()
    }

    fun observeDefaultOrderType(): Observable<OrderType> {
        return sharedPreferences.preferenceChangesWithCache(defaultOrderTypeKey(),
                { optionalOf(defaultOrderType) }
        ).filter({ it.orNull() != null })
                .map({ it.orNull() })
    }

    /**
     * switchMapSingle drops any pending request when the account changes. The first repository
     * error is logged and ends the stream. The caller owns the returned Disposable.
     */
    fun subscribeToDealPreferences(): Disposable {
        return accountInfoProvider.observeAccountInfo()
                .switchMapSingle { repository.getPreferences() }
                .subscribe({
                    setPreference(DealPreference.DEAL_SIZE, it.rememberLastTradedSize)
                    // STOPS_AND_LIMITS is true only if both server flags are true; one false gives
                    // false.
                    setPreference(DealPreference.STOPS_AND_LIMITS, it.rememberLastTradedStopTypeAndDistance
                            && it.rememberLastTradedLimitDistance)
                    setPreference(DealPreference.FORCE_OPEN_VALUE, it.forceOpen)
                    setPreference(DealPreference.SHOW_FORCE_OPEN, it.showForceOpen)
                }, Timber::e)
    }

    fun observeStopsAndLimitsAsLevel(): Observable<Boolean> {
        // The key has no account id, so this setting is shared by all accounts.
        return sharedPreferences.preferenceChangesWithCache("stops_limits_as_level", { isStopsAndLimitsAsLevel })
    }

    private val isStopsAndLimitsAsLevel: Boolean
        get() {
            // When the feature is unsupported, this returns false whatever is stored under the
            // key.
            return if (stopAndLimitAsLevelSupportedProvider.isSupported) {
                sharedPreferences.getBoolean("stops_limits_as_level", false)
            } else {
                false;
            }
        }

    /**
     * These names must match those accepted by parseOrderType so that a stored value reads back as
     * the same constant.
     */
    private fun orderTypeName(orderType: OrderType): String {
        return when (orderType) {
            OrderType.PREVIOUSLY_QUOTED -> "PREVIOUSLY_QUOTED"
            OrderType.LIMIT_POINTS_THROUGH_CURRENT_PRICE -> "LIMIT_POINTS_THROUGH_CURRENT_PRICE"
            OrderType.MARKET -> "MARKET"
        }
    }

    /**
     * A missing key or an unrecognised string both fall back to ACCEPT_PARTIAL_FILL.
     */
    fun getDefaultFillOption(): FillOption {
        sharedPreferences.getString(defaultFillOptionKey(), null)
                ?.let { parseFillOption(it) }
                ?.let { return it }

        return FillOption.ACCEPT_PARTIAL_FILL
    }

    /**
     * A missing or unrecognised stored name falls back to the configured default rather than a
     * fixed constant.
     */
    val defaultOrderType: OrderType
        get() = sharedPreferences.getString(defaultOrderTypeKey(), null)
                ?.let { parseOrderType(it) }
                ?: dealingConfiguration.defaultOrderType

    /**
     * Returns the same Observable instance on every access, built in advancedOptionsObservable.
     */
    val advancedOptions: Observable<Boolean>
        get() = advancedOptionsObservable

    /**
     * Reads accountId at call time, so the same epic maps to a different key for each account.
     */
    private fun pointsAwayKey(epic: String): String {
        return accountInfoProvider.accountId + "_" + epic + "_points_away"
    }

    private fun parseFillOption(name: String): FillOption? = when (name) {
        "FULL_SIZE_ONLY" -> FillOption.FULL_SIZE_ONLY
        "ACCEPT_PARTIAL_FILL" -> FillOption.ACCEPT_PARTIAL_FILL
        else -> null
    }

    private fun parseOrderType(name: String): OrderType? = when (name) {
        "PREVIOUSLY_QUOTED" -> OrderType.PREVIOUSLY_QUOTED
        "LIMIT_POINTS_THROUGH_CURRENT_PRICE" -> OrderType.LIMIT_POINTS_THROUGH_CURRENT_PRICE
        "MARKET" -> OrderType.MARKET
        else -> null
    }

    // Falls back to the account-independent setting when no per-account value is stored
    val isShowAdvancedOptions: Boolean
        get() = sharedPreferences
                .getBoolean(advancedOptionsKey(), sharedPreferences.getBoolean("show_advanced_dealing_options", false))


    private fun advancedOptionsKey(): String {
        return "show_advanced_dealing_options_" + accountInfoProvider.accountId
    }

    private fun defaultFillOptionKey()
        = accountInfoProvider.accountId + "default_fill_option"

    private fun defaultOrderTypeKey()
        = accountInfoProvider.accountId + "_default_order_type"

    private fun quickFxDisclaimerKey()
        = accountInfoProvider.accountId + "_quick_fx_disclaimer_accepted"

    /**
     * False until the disclaimer has been accepted for the current account.
     */
    val isQuickFxDisclaimerAccepted: Boolean
        get() = sharedPreferences.getBoolean(quickFxDisclaimerKey(), false)

}
