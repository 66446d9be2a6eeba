/*
 * Dialog fragment that shows a TimePickerDialog set to the hour and minute stored in its
 * arguments. The picked time goes back to the parent fragment. The companion's show builds the
 * arguments bundle and shows the fragment. The clock uses 24-hour or 12-hour mode to match the
 * device setting.
 */
package com.ig.android.core.dealing.deal.order.goodtill

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class TimePickerDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context!!

        // The parent fragment must implement OnTimeSetListener, or this cast throws; this fragment
        // therefore has to be shown from a child fragment manager.
        val listener = parentFragment as TimePickerDialog.OnTimeSetListener
        val hours = hourOfDay
        val minutes = minute
        val is24HourView = DateFormat.is24HourFormat(this.context)

        val timePickerDialog = TimePickerDialog(context, listener, hours, minutes, is24HourView)
        // Passing null clears the dialog's title, so only the picker itself shows.
        timePickerDialog.setTitle(null)
        return timePickerDialog
    }


    /**
     * Both values come from the bundle that createInstance fills, so the fragment must be built
     * through show rather than by its bare constructor.
     */
    private val hourOfDay get() = arguments!!.getInt(HOUR_OF_DAY_KEY)
    private val minute get() = arguments!!.getInt(MINUTE_KEY)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, hourOfDay: Int, minute: Int) {
            // The tag lets the fragment manager find this dialog again, for example after
            // recreation.
            createInstance(hourOfDay, minute).show(fragmentManager, "date_picker_dialog")
        }

        private fun createInstance(hourOfDay: Int, minute: Int) = TimePickerDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(HOUR_OF_DAY_KEY, hourOfDay)
                putInt(MINUTE_KEY, minute)
            }
        }
    }

}

private const val HOUR_OF_DAY_KEY = "hour_of_day"
private const val MINUTE_KEY = "minute"
