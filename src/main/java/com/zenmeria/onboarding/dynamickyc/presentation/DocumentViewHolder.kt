/*
 * Binds one required-document row. It shows the icon, the HTML title, the comment marker and an
 * optional status. A tap passes the row's RequiredDocument to clickListener, but only while the
 * bound document is marked clickable.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ig.android.core.base.fromHtmlCompat
import com.ig.android.core.base.getColorFromAttribute
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.dynamickyc.model.RequiredDocument

internal class DocumentViewHolder(
    private val view: View,
    private val clickListener: (RequiredDocument) -> Unit
) : RequirementsViewHolder(view) {

    private val iconView: ImageView = view.findViewById(R.id.icon)
    private val nameView: TextView = view.findViewById(R.id.name)
    private val commentView: View = view.findViewById(R.id.comment)
    private val statusView: TextView = view.findViewById(R.id.status)
    /**
     * Set on each bind so the one click listener from init acts on the document shown now. It
     * stays null before the first bind, so an early tap is ignored.
     */
    private var document: Requirement.Document? = null

    init {
        view.setOnClickListener {
            val doc = document
            // Clickability is checked here as well as through isEnabled, and a null document fails
            // the check.
            if (doc?.clickable == true) {
                clickListener(doc.requiredDocument)
            }
        }
    }

    override fun bind(requirement: Requirement) {
        val doc = requirement as Requirement.Document
        document = doc

        // A disabled row shows its disabled state, and the click handler still skips it.
        view.isEnabled = doc.clickable

        iconView.setImageResource(doc.iconRes)
        nameView.text = fromHtmlCompat(doc.htmlTitle)
        commentView.setVisible(doc.displayComment)
        statusView.setVisible(doc.statusVisible)
        // Text and color are set only for a visible status, so a hidden status keeps whatever it
        // showed before.
        if (doc.statusVisible) {
            statusView.setText(doc.statusTextRes)
            // The color is a theme attribute, resolved through the row's context.
            statusView.setTextColor(view.context.getColorFromAttribute(doc.statusColorAttr))
        }
    }

}
