/*
 * Assigns a user to the simplified demo form A/B test group once and answers group checks from
 * SharedPreferences. saveGroupIfEligible must run first, and only for companies whose name starts
 * with "iggb". Until a group is stored, both checks return false.
 */
package com.ig.android.core.app.tracking

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ig.android.core.analytics.trackers.swrve.SwrveAbTesting
import com.ig.android.core.base.Expensive
import com.ig.android.core.base.tracking.AbTestGroup
import javax.inject.Inject

class DemoFormAbTestGroupResolver @Inject constructor(
    private val swrveAbTesting: Expensive<SwrveAbTesting>,
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Asks Swrve for the experiment flag with a default of false, so any lookup that yields no
     * true value places the user in CONTROL.
     */
    private fun abTestGroupFromSwrve(): AbTestGroup {
        return if (swrveAbTesting.get().getAbTestBoolean(
                "SIMPLE-DEMO-FORM",
                "shouldShowSimpleDemoForm",
                false
            )
        )
            AbTestGroup.TREATMENT
        else
            AbTestGroup.CONTROL
    }

    /**
     * Null when nothing is stored. valueOf throws if the stored text is not an AbTestGroup name.
     */
    private fun abTestGroup(): AbTestGroup? =
        sharedPreferences.getString(SIMPLIFIED_DEMO_FORM_GROUP_KEY, null)
            ?.let(AbTestGroup::valueOf)

    private fun abtestGroup() = abTestGroup() ?: AbTestGroup.NOT_ELIGIBLE

    /**
     * The "iggb" prefix check ignores case, and an already stored group is never replaced, so the
     * first answer sticks. Swrve is queried only in that branch, and every other case returns
     * Unit.
     */
    fun saveGroupIfEligible(igCompany: String) =
        if (igCompany.startsWith("iggb", ignoreCase = true) &&
            abTestGroup() == null
        )
            abTestGroupFromSwrve()
                .let { abTestGroup ->

                    sharedPreferences.edit { putString(SIMPLIFIED_DEMO_FORM_GROUP_KEY, abTestGroup.name) }
                }
        else
            Unit

    /**
     * Both checks read NOT_ELIGIBLE before saving, so they both return false.
     */
    fun isControlGroup(): Boolean = abtestGroup() == AbTestGroup.CONTROL
    fun isTreatmentGroup(): Boolean = abtestGroup() == AbTestGroup.TREATMENT

    companion object {
        private const val SIMPLIFIED_DEMO_FORM_GROUP_KEY = "SIMPLIFIED_DEMO_FORM_GROUP"
    }
}
