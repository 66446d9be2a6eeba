/*
 * RecyclerView adapter over a list that RoadblockActivity sets from its presenter. Each bind asks
 * the descriptor visitor for the row's texts and the navigation visitor for a function taking a
 * Context, which the row's click then runs.
 */
package com.zenmeria.onboarding.pendingrequirements.roadblock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementDescriptorVisitor
import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementNavigationVisitor
import com.zenmeria.onboarding.pendingrequirements.model.Requirement
import javax.inject.Inject

/**
 * One row a requirement, with its title and description; tapping a row opens that requirement.
 */
class PendingRequirementsListAdapter @Inject constructor(
    private val descriptorVisitor: PendingRequirementDescriptorVisitor,
    private val navigationVisitor: PendingRequirementNavigationVisitor
) : RecyclerView.Adapter<PendingRequirementsListAdapter.ViewHolder>() {

    /**
     * Empty until setRequirements is called, so the list starts with no rows.
     */
    private var requirements: List<Requirement> = emptyList()

    fun setRequirements(requirements: List<Requirement>) {
        this.requirements = requirements
        // The whole list is rebound with no diffing, so every row is redrawn on each update.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pending_requirement_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val requirement = requirements[position]
        val descriptor = descriptorVisitor.visitRequirement(requirement)
        // A requirement for which the visitor returns null still gets a row, with an empty title
        // and description.
        holder.title.text = descriptor?.title.orEmpty()
        holder.description.text = descriptor?.description.orEmpty()
        // The navigation is looked up when the row is clicked, not when it is bound, and receives
        // the clicked view's context.
        holder.itemView.setOnClickListener { navigationVisitor.navigationFor(requirement)(it.context) }
    }

    override fun getItemCount(): Int = requirements.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder, not on every bind.
         */
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.description)
    }
}
