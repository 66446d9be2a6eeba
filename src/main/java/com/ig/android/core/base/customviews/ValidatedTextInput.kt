/*
 * A TextInputLayout that calls hideError whenever its EditText's text changes, so an error that is
 * shown clears as soon as the user edits. The subscription exists only while the view is attached,
 * and it is disposed before the superclass handles detach.
 */
package com.ig.android.core.base.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.hideError
import com.ig.android.core.commons.RxUtils
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class ValidatedTextInput @JvmOverloads constructor(
      context: Context,
      attrs: AttributeSet? = null,
      defStyle: Int = 0
) : TextInputLayout(context, attrs, defStyle) {
   private var textWatchDisposable: Disposable = Disposables.disposed()

   override fun onAttachedToWindow() {
      super.onAttachedToWindow()
      // This throws if no EditText child has been added by the time the view is attached.
      textWatchDisposable = editText!!
         .afterTextChanged()
         .subscribe { hideError() }
   }

   override fun onDetachedFromWindow() {
      textWatchDisposable = RxUtils.disposeSafely(textWatchDisposable)
      super.onDetachedFromWindow()
   }
}
