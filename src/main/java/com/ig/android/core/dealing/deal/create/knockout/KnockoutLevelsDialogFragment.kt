package com.ig.android.core.dealing.deal.create.knockout

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.dialog.DetachableClickListener
import com.ig.android.core.base.dialog.DetachableOnShowListener
import com.ig.android.core.base.dialog.showAllowingStateLoss
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.DealingComponentContainer
import javax.inject.Inject

class KnockoutLevelsDialogFragment : DialogFragment(), KnockoutLevelsView {

    companion object {

        /**
         * Key under which the full level list travels in the fragment arguments.
         */
        private const val LEVELS_ARG = "levels_arg"
        private const val TAG = "tag_knockout_levels_dialog"

        /**
         * Creates a new instance of the Dialog and displays it.
         *
         * @param levels The available options for selection
         * @param selectedLevel Which level should be selected when creating the dialog
         */
        fun show(manager: FragmentManager, levels: List<String>, selectedLevel: String) {
            // Allowing state loss lets the dialog be shown even after the host has saved its
            // state.
            buildInstance(levels, selectedLevel).showAllowingStateLoss(manager, TAG)
        }

        private fun buildInstance(
            levels: List<String>,
            selectedLevel: String
        ): KnockoutLevelsDialogFragment {
            return KnockoutLevelsDialogFragment().apply {

                // Copy the arguments already bundled with the fragment.
                arguments = Bundle(arguments ?: Bundle.EMPTY)

                // Store the selected level and the available levels.
                arguments!!.putString("selected_level", selectedLevel)
                // Copied into an ArrayList because Bundle stores only that list type.
                arguments!!.putStringArrayList(LEVELS_ARG, ArrayList(levels))
            }
        }
    }

    @Inject
    lateinit var presenter: KnockoutLevelsPresenter

    // Positive button listener
    private val okClickListener = DetachableClickListener { _, _ ->
        presenter.confirmSelection()
    }

    // When the dialog is launched, register listener for picker's event.
    private val showListener = DetachableOnShowListener { dialogInterface ->

        // Should not be null, as we did create an AlertDialog underneath.
        val dialog = dialogInterface as? AlertDialog?

        // Register listener only when the picker is found.
        pickerFinder(dialog)?.apply {
            // newVal indexes displayedValues, which setLevels fills with the same levels list.
            setOnValueChangedListener { _, _, newVal ->
                // Save the newly selected value.
                presenter.selectLevel(displayedValues[newVal])
            }

            // With minValue 0 and maxValue lastIndex, picker values map one to one onto level
            // indexes.
            minValue = 0

            // Do not wrap around past the first or last level.
            wrapSelectorWheel = false
        }

        // Done creating the dialog. Update the View.
        presenter.updateView()
    }

    /**
     * Returns null when the dialog is missing or not an AlertDialog, so callers skip picker work.
     */
    private val pickerFinder: (AlertDialog?) -> NumberPicker? = {
        it?.findViewById<NumberPicker>(R.id.knockoutLevelPicker)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current selection so a recreated dialog restores it instead of the original
        // argument.
        presenter.saveState(outState)
    }

    /**
     * Throws if the parent fragment is null or does not implement KnockoutLevelSelectionListener.
     */
    override fun notifyLevelSelected(level: String) {

        // The parent fragment is expected to implement the listener.
        val listener = parentFragment as KnockoutLevelSelectionListener

        listener.onLevelSelected(level)
    }

    override fun setLevels(levels: Array<String>) {
        pickerFinder(dialog as? AlertDialog)?.apply {
            // Set before displayedValues, since the picker checks the array length against its
            // value range.
            maxValue = levels.lastIndex
            displayedValues = levels
        }
    }

    override fun setSelectedLevelIndex(index: Int) {
        pickerFinder(dialog as? AlertDialog)?.apply {
            // An index of -1 from an unknown selected level would be outside the picker range.
            value = index
        }
    }

    override fun finish() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        injectDependencies()

        // The level list always comes from the arguments; only the selection may come from saved
        // state.
        val levels = arguments!!.getStringArrayList(LEVELS_ARG)!!.toList()

        // Restore the saved state if one is found, or use the arguments.
        val data = savedInstanceState ?: arguments!!

        /* setup the presenter*/
        presenter.attachView(this, levels, data)

        // Throws if the fragment is no longer attached to an activity.
        val activity = activity!!

        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.select_knockout_level)
            .setPositiveButton(R.string.ok, okClickListener)
            .setView(R.layout.fragment_knockout_levels)
            .create()

        // The number picker's listener will be registered once the dialog is ready to be
        // displayed.
        dialog.setOnShowListener(showListener)

        // Attach the listeners to the dialog so that they can be detached from it safely.
        okClickListener.attachToDialog(dialog)
        // Lets the listeners release the dialog later instead of holding it past its lifetime.
        showListener.attachToDialog(dialog)

        // Resize the dialog
        val width = resources.getDimensionPixelOffset(R.dimen.knockout_levels_dialog_width)
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Layout is set before show; width comes from a dimension, height follows content.
        dialog.window?.setLayout(width, height)

        return dialog
    }

    /* Perform dependency injection */
    private fun injectDependencies() {
        (activity as DealingComponentContainer).marketInjector().inject(this)
    }

    /**
     * Dropping the view stops confirmSelection from notifying a destroyed dialog.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }
}
