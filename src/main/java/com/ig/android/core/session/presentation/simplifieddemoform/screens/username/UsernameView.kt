package com.ig.android.core.session.presentation.simplifieddemoform.screens.username

import com.ig.android.core.session.presentation.simplifieddemoform.RequirementStatus
import com.ig.android.core.session.presentation.simplifieddemoform.screens.DemoFormInput
import io.reactivex.Observable

/**
 * A view for choosing username during demo sign up.
 */
interface UsernameView {
    /**
     * Shows or hides the progress indicator while a lookup is in flight.
     */
    fun setProgressVisible(isVisible: Boolean)

    fun showRequirementStatus(requirementStatus: RequirementStatus)

    /**
     * Replaces any earlier listener; the form receives collected input through it.
     */
    fun setDemoFormInputListener(inputListener: DemoFormInput.() -> Unit)

    /**
     * An emitter for text updates in username field.
     */
    fun inputChanges(): Observable<String>

    /**
     * Updates the username's length requirement text.
     */
    fun setSizeRequirementText(requirement: String)

    /**
     * Shows the given username error message.
     */
    fun showUsernameError(error: String)

    /**
     * Shows status of username requirement.
     */
    fun showUsernameRequirement(status: RequirementStatus)

    /**
     * An emitter for clicks on the button which continues the user through the form.
     */
    fun nextClicks(): Observable<Unit>

    /**
     * Enable/disable "continue" button.
     */
    fun setNextEnabled(isEnabled: Boolean)

    /**
     * Hides the progress indicator, the same as setProgressVisible(false).
     */
    fun hideProgress()

    /**
     * Takes a resource id, unlike showUsernameError, which takes ready text.
     */
    fun showErrorMessage(errorId: Int)
}
