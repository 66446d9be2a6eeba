/*
 * Contract for the good-till picker screen. It exposes date taps and chosen dates, and it shows
 * options, times, errors and the combined date-time.
 */
package com.ig.android.core.dealing.deal.order.goodtill

import io.reactivex.Observable

interface GoodTillView {

    fun dateClicks(): Observable<Unit>
    fun selectedDates(): Observable<String>

    fun showOptions(headerText: String, headerDescription: String, options: List<String>, selectedOption: Int)
    fun showGoodTill(goodTill: String)
    fun showTimeError(reason: String)

    fun showTime(hourOfDay: Int, minute: Int)
    fun setDateTime(year: Int, month: Int, dayOfMonth: Int, timeInMillis: Long)

    fun dismiss()
}
