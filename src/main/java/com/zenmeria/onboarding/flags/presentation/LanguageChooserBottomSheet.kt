/*
 * Bottom sheet that lists language names and reports the picked index to the host activity before
 * closing. newInstance puts the names in the arguments, and onViewCreated reads them back into a
 * simple ListView. The close button also dismisses the sheet. The host activity must implement
 * ChooserListener.
 */
package com.zenmeria.onboarding.flags.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import com.ig.android.core.base.dialog.ExpandedBottomSheetDialogFragment
import com.zenmeria.onboarding.R

class LanguageChooserBottomSheet : ExpandedBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.language_selection_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the array stored by newInstance; without it, the cast to a non-null array
        // throws.
        showLanguages(arguments?.getStringArray(ARG_LANGUAGES) as Array<String>)

        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            dismiss()
        }

    }

    private fun showLanguages(languages: Array<String>) {
        val adapter = ArrayAdapter(activity as Context, android.R.layout.simple_list_item_1, languages)
        val listView = requireView().findViewById<ListView>(R.id.languageList)
        listView.adapter = adapter
        // The position is an index into the array given to newInstance, so the host maps it back
        // using that same order.
        listView.setOnItemClickListener { _, _, position,_ ->
            (activity as ChooserListener).onLanguageChosen(position)
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val ARG_LANGUAGES = "languages"

        fun newInstance(languages: Array<String>): LanguageChooserBottomSheet {
            return LanguageChooserBottomSheet().also { fragment ->
                val args = Bundle(fragment.arguments ?: Bundle.EMPTY)
                args.putStringArray(ARG_LANGUAGES, languages)
                fragment.arguments = args
            }
        }
    }
}
