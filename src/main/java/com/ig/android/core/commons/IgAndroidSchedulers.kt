/*
 * Holds the process-wide scheduler and main-thread checker used to run work on the main thread.
 * Both start as placeholders that throw when used. setMainThreadChecker and the scheduler setter
 * must therefore be called before runOnMainThread, or before any observeOn that uses scheduler.
 */
package com.ig.android.core.commons

import io.reactivex.Scheduler

object IgAndroidSchedulers {

    private val uninitializedScheduler: Scheduler = object : Scheduler() {
        override fun createWorker(): Worker {
            throw RuntimeException("You need to initialize this class with AndroidSchedulers.mainThread() coming from RxAndroid")
        }
    }

    private val defaultMainThreadChecker: MainThreadChecker = UninitializedMainThreadChecker

    @JvmStatic
    var scheduler: Scheduler = uninitializedScheduler
        set(newScheduler) {
            field = newScheduler
        }

    private var mainThreadChecker: MainThreadChecker = defaultMainThreadChecker

    fun setMainThreadChecker(newMainThreadChecker: MainThreadChecker) {
        mainThreadChecker = newMainThreadChecker
    }

    /**
     * Runs the block right away when already on the main thread, otherwise schedules it on [scheduler].
     */
    fun runOnMainThread(block: () -> Unit) {
        // On the main thread the block runs before this returns; elsewhere it is queued on
        // scheduler and this returns at once.
        if (mainThreadChecker.isMainThread()) {
            block()
        } else {
            scheduler.scheduleDirect(block)
        }
    }

    private object UninitializedMainThreadChecker : MainThreadChecker {
        override fun isMainThread() =
            error("You need to initialize this class with proper MainThreadChecker implementation (there is a standard implementation for Android development in commons-android)")
    }
}
