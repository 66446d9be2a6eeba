/*
 * Shows a platform date picker dialog whose start date, optional bounds and picker tag are kept in
 * the fragment arguments, so they come back when the fragment is recreated. show builds the
 * arguments through createInstance and adds the fragment. onCreateDialog reads them through the
 * getters and reports the chosen date to the parent fragment, or to the activity when there is no
 * parent, which must implement DatePickerDialog.OnDateSetListener.
 */
package com.ig.android.core.dealing.utils

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class DatePickerDialogFragment : DialogFragment() {

    private val year
        get() = arguments!!.getInt("year")
    private val month
        get() = arguments!!.getInt("month")
    private val dayOfMonth
        get() = arguments!!.getInt("day_of_month")
    /**
     * Null when no bound was passed, because the key is only written for a non-null bound; the
     * picker then keeps its default limit.
     */
    private val minDate
        get() = if (arguments!!.containsKey("min_date")) arguments!!.getLong("min_date") else null
    private val maxDate
        get() = if (arguments!!.containsKey("max_date")) arguments!!.getLong("max_date") else null
    /**
     * Falls back to a fixed placeholder tag when none was given.
     */
    private val datePickerTag: String
        get() = arguments!!.getString("date_picker_tag_key", "no_date_picker_tag")

    companion object {

        private fun createInstance(
            year: Int,
            month: Int,
            dayOfMonth: Int,
            minDate: Long?,
            maxDate: Long?,
            datePickerTag: String?
        ): DatePickerDialogFragment {
            return DatePickerDialogFragment().apply {
                arguments = Bundle().also { arguments ->
                    arguments.putInt("year", year)
                    // DatePickerDialog expects a zero-based month, as Calendar does.
                    arguments.putInt("month", month)
                    arguments.putInt("day_of_month", dayOfMonth)
                    minDate?.let { minDate -> arguments.putLong("min_date", minDate) }
                    maxDate?.let { maxDate -> arguments.putLong("max_date", maxDate) }
                    datePickerTag?.let { datePickerTag -> arguments.putString("date_picker_tag_key", datePickerTag) }
                }
            }
        }

        fun show(
            fragmentManager: FragmentManager,
            year: Int,
            month: Int,
            dayOfMonth: Int,
            minDate: Long? = null,
            maxDate: Long? = null,
            datePickerTag: String? = null
        ) {
            createInstance(year, month, dayOfMonth, minDate, maxDate, datePickerTag)
                .show(fragmentManager, "date_picker_dialog_fragment")
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val targetObject = parentFragment ?: activity
        // Throws ClassCastException if the host does not implement the listener.
        val onDateSetListener = targetObject as DatePickerDialog.OnDateSetListener

        val dialog = DatePickerDialog(
            context!!,
            onDateSetListener,
            year,
            month,
            dayOfMonth
        )

        minDate?.let { minDate -> dialog.datePicker.minDate = minDate }
        maxDate?.let { maxDate -> dialog.datePicker.maxDate = maxDate }
        // The listener receives this DatePicker, so it can read the tag to tell requests apart.
        dialog.datePicker.tag = datePickerTag
        dialog.setTitle(null)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
