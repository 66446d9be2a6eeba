/*
 * Shows the flat Requirement list in a RecyclerView with two row types, category headers and
 * documents, chosen per position from the sealed type. Document rows forward taps through a click
 * handler supplied by the caller.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ig.core.android.commons.view.inflate
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.dynamickyc.model.RequiredDocument

class RequiredDocumentsAdapter : RecyclerView.Adapter<RequirementsViewHolder>() {

  private var onDocumentClick: (RequiredDocument) -> Unit = {
    // No-op.
  }

  private var requirements: List<Requirement> = emptyList()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequirementsViewHolder =
    when (viewType) {
      ViewType.CATEGORY_HEADER -> CategoryViewHolder(
        view = parent.inflate(R.layout.dkyc_requirements_category_item, false)
      )
      else -> DocumentViewHolder(
        view = parent.inflate(R.layout.dkyc_requirements_document_item, false),
        clickListener = onDocumentClick
      )
    }

  override fun onBindViewHolder(holder: RequirementsViewHolder, position: Int) =
    holder.bind(requirements[position])

  /**
   * The when covers both sealed subclasses, so every position maps to a view type.
   */
  override fun getItemViewType(position: Int): Int =
    when (requirements[position]) {
      is Requirement.Category -> ViewType.CATEGORY_HEADER
      is Requirement.Document -> ViewType.DOCUMENT
    }

  override fun getItemCount(): Int = requirements.size

  fun setRequirements(value: List<Requirement>) {
    requirements = value
    // Replacing the whole list rebinds every visible row; there is no item-level diffing.
    notifyDataSetChanged()
  }

  /**
   * Document holders capture the handler when they are created, so it must be set before the first
   * rows are inflated or existing holders keep the old one.
   */
  fun setOnDocumentClick(onClick: (RequiredDocument) -> Unit) {
    onDocumentClick = onClick
  }

  private companion object {

    object ViewType {
      const val CATEGORY_HEADER = 0
      const val DOCUMENT = 1
    }
  }
}
