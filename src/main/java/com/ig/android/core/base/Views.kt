/*
 * View helpers that find the hosting activity through context wrappers, toggle visibility and turn
 * clicks and text edits into throttled or visibility-aware Rx streams. They also parse HTML and
 * adjust how checkboxes, radio buttons and the tab bar look. The stream helpers build on
 * afterTextChanged and doneActionClicks, so taps on the button and the keyboard's done action
 * arrive on one Observable.
 */
package com.ig.android.core.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

/**
 * Unwraps ContextWrapper layers recursively until it reaches an Activity. It returns null if the
 * chain ends on a context that is not a wrapper. Only the context passed in is inspected, not the
 * receiver view.
 */
fun View.getActivity(context: Context): Activity? {
    return if (context is Activity)
        context
    else if (context is ContextWrapper)
        getActivity(context.baseContext)
    else
        null
}

fun View.changeVisibility(visible: Boolean, hiddenVisibility: Int = View.GONE) {
    this.visibility = if (visible) View.VISIBLE else hiddenVisibility
}

/**
 * throttleFirst passes the first click and drops any further clicks within 600 ms, so a quick
 * double tap fires once.
 */
fun View.debouncedClicks(): Observable<Unit> =
    RxView.clicks(this).map(AnyToUnit).throttleFirst(600, TimeUnit.MILLISECONDS)

fun Button.debouncedClicksWithDoneAction(editText: EditText): Observable<Unit> =
    this.debouncedClicks().mergeWith(editText.doneActionClicks())

/**
 * Emits only after both sources have emitted. While the view is hidden the value is an empty
 * string, and showing it again re-emits the latest text.
 */
fun TextView.afterVisibleTextChanged(visibilityChanges: Observable<Boolean>): Observable<String> =
    Observables.combineLatest(
        this.afterTextChanged(),
        visibilityChanges,
        { text: String, isVisible: Boolean -> if (isVisible) text else "" }
    )

@Suppress("DEPRECATION")
fun fromHtmlCompat(html: String): CharSequence = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
else
    Html.fromHtml(html)).trim()

fun CheckBox.indicateError() {
    val errorColor = context.getColorFromAttribute(R.attr.colorError)
    // Checked and unchecked states both get the error tint, so the box shows the error colour in
    // either state.
    CompoundButtonCompat.setButtonTintList(
        this,
        ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(errorColor, errorColor)
        )
    )
    setTextColor(errorColor)
}

/**
 * Only way to make a [RadioButton] without the tick animation
 * is to call jumpDrawablesToCurrentState()
 */
fun RadioButton.check(checked: Boolean) {
    isChecked = checked
    jumpDrawablesToCurrentState()
}

fun TabLayout.changeTabsVisibility(visible: Boolean, appBarLayout: AppBarLayout) {
    changeVisibility(visible)

    // Use the default elevation while the tabLayout is gone and restore the themed one upon showing.

    val appBarLayoutElevation = if (!visible) {
        resources.getDimension(R.dimen.default_appbar_elevation)
    } else {
        // The theme attribute is first resolved to a dimension resource id, and then that
        // dimension is read.
        resources.getDimension(context!!.getResourceIdFromAttribute(R.attr.appBarLayoutElevation))
    }

    appBarLayout.elevation = appBarLayoutElevation
}

fun isNotVisible(view: View?): Boolean = !isVisible(view)

/**
 * A null view counts as not visible, and so do both INVISIBLE and GONE.
 */
fun isVisible(view: View?): Boolean = view != null && view.visibility == View.VISIBLE

/**
 * Uses the same unwrapping as getActivity, but stops only at a FragmentActivity.
 */
fun View.getFragmentActivity(context: Context): FragmentActivity? {
    return if (context is FragmentActivity)
        context
    else if (context is ContextWrapper)
        getFragmentActivity(context.baseContext)
    else
        null
}
/**
 * Only way to make a [RadioButton] without the tick animation
 * is to call jumpDrawablesToCurrentState()
 */
fun RadioButton.setCheckedWithoutAnimation(isChecked: Boolean) {
    setChecked(isChecked)
    jumpDrawablesToCurrentState()
}
