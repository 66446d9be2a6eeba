/*
 * Contract the presenter uses to drive the full-name screen: streams of field text and Next clicks
 * go out, calls for errors, the length limit and the button state come in, and dispatchCommand
 * updates the shared form input.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.name

import com.ig.android.core.session.presentation.simplifieddemoform.screens.DemoFormInput
import io.reactivex.Observable

interface FullNameView {
    fun setNameMaxLength(maxLength: Int)

    fun forenameChanges(): Observable<String>

    fun surnameChanges(): Observable<String>

    fun showMoreInfo(message: String)

    fun hideForenameError()

    fun hideSurnameError()

    fun showForenameError(error: String)

    fun showSurnameError(error: String)

    fun nextClicks(): Observable<Unit>

    fun setNextButtonEnabled(enabled: Boolean)

    fun dispatchCommand(command: DemoFormInput.() -> Unit)
}
