/*
 * Renders the username step of the demo account form and turns user actions into streams for
 * DemoFormUsernamePresenter, which holds the logic. The fragment injects and attaches the
 * presenter once its view exists, and detaches it when the view is torn down. In between, the
 * presenter pulls text changes and next clicks from the fragment. It pushes back requirement
 * states, progress, errors and the state of the next button. An accepted username leaves through
 * the host activity.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.username

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicksWithDoneAction
import com.ig.android.core.session.R
import com.ig.android.core.session.di.SimplifiedCreateDemoAccountComponentHolder
import com.ig.android.core.session.presentation.simplifieddemoform.RequirementStatus
import com.ig.android.core.session.presentation.simplifieddemoform.SimplifiedDemoFormActivity
import com.ig.android.core.session.presentation.simplifieddemoform.screens.DemoFormInput
import com.ig.android.core.session.presentation.simplifieddemoform.setRequirementStatus
import com.ig.core.android.commons.view.hideKeyboard
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_demo_form_username.*
import javax.inject.Inject

class DemoFormUsernameFragment : Fragment(), UsernameView {

  /**
   * Set by injectDependencies in onViewCreated; reading it earlier throws, because it is lateinit.
   */
  @Inject
  lateinit var presenter: DemoFormUsernamePresenter

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
  Bundle?): View? {
    return inflater.inflate(R.layout.fragment_demo_form_username, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Injection must come first, because attachView is called on the injected presenter and at
    // once reads the synthetic views inflated in onCreateView.
    injectDependencies()
    presenter.attachView(this)
  }

  private fun injectDependencies() {
    SimplifiedCreateDemoAccountComponentHolder.getComponent(this).inject(this)
  }

  override fun onDestroyView() {
    // Detaching before super drops the presenter's subscriptions while the views they reference
    // still exist.
    presenter.detachView()
    super.onDestroyView()
  }

  override fun setProgressVisible(visible: Boolean) {
    progress.changeVisibility(visible)
  }

  override fun showErrorMessage(maxUsernameLength: Int) {
    input.apply {
      // Appends a length cap to the existing filters rather than replacing them.
      filters += InputFilter.LengthFilter(maxUsernameLength)
    }
  }

  /**
   * UsernameView methods implementation
   */

  override fun inputChanges(): Observable<String> = input.afterTextChanged()

  override fun setSizeRequirementText(requirement: String) {
    sizeRequirementText.text = requirement
  }

  override fun showUsernameRequirement(reqStatus: RequirementStatus) {
    sizeRequirementText.setRequirementStatus(reqStatus)
  }

  override fun showRequirementStatus(reqStatus: RequirementStatus) {
    charactersRequirementText.setRequirementStatus(reqStatus)
  }

  override fun setNextEnabled(enabled: Boolean) {
    // Only the activated state changes, so the button stays clickable and the presenter decides on
    // each click whether to proceed.
    nextButton.isActivated = enabled
  }

  override fun hideProgress() {
    inputLayout.apply {
      isErrorEnabled = false
    }
  }

  override fun showUsernameError(error: String) {
    inputLayout.apply {
      setError(error)
      isErrorEnabled = true
    }
  }

  override fun nextClicks(): Observable<Unit> {
    return nextButton
      .debouncedClicksWithDoneAction(input)
      .doOnNext { requireActivity().hideKeyboard() }
  }

  /**
   * Throws ClassCastException unless the host is SimplifiedDemoFormActivity.
   */
  override fun setDemoFormInputListener(command: DemoFormInput.() -> Unit) {
    (activity as SimplifiedDemoFormActivity).updateInput(command)
  }

}
