/*
 * Toggles a clear button according to the search text. Each input change shows the button only
 * when the text is non-empty, and clearSearch asks the view to empty the input.
 */
package com.zenmeria.android.markets.presentation.presenters

import com.ig.android.core.commons.RxUtils
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer

class FindMarketsInputPresenter {

    private var view: FindMarketsInputView? = null
    private var disposable: Disposable = Disposables.disposed()

    fun detachView() {
        disposable = RxUtils.disposeSafely(disposable)
        view = null
    }

    fun attachView(view: FindMarketsInputView) {
        this.view = view
        // The lambda captures the view that was passed in rather than the field, so it keeps
        // receiving updates until it is disposed.
        disposable = view.inputChanges()
                .subscribe(Consumer { view.setClearVisible(it.length > 0) })
    }

    fun clearSearch() {
        view?.clearInput()
    }
}
