/*
 * Binds one category row of the requirements list. It shows the divider and title as the category
 * says. Only when the note is visible does it parse the HTML note into the note view and make its
 * links clickable.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import android.view.View
import android.widget.TextView

import com.ig.android.core.base.fromHtmlCompat
import com.ig.android.core.base.makeLinksClickable
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.onboarding.R

internal class CategoryViewHolder(view: View) : RequirementsViewHolder(view) {

    private val dividerView: View = view.findViewById(R.id.divider)
    private val titleView: TextView = view.findViewById(R.id.title)
    private val noteView: TextView = view.findViewById(R.id.note)

    override fun bind(requirement: Requirement) {
        // The cast throws if any other Requirement subtype is bound here, so only category rows
        // may reach this holder.
        val category = requirement as Requirement.Category
        dividerView.setVisible(category.displayDivider)
        titleView.text = category.title
        noteView.setVisible(category.noteVisible)
        if (category.noteVisible) {
            noteView.text = fromHtmlCompat(category.htmlNote)
            noteView.makeLinksClickable()
        }
    }

}
