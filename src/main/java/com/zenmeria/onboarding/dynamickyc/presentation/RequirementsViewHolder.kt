/*
 * Base row holder; the adapter calls bind with the Requirement at the holder's position.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class RequirementsViewHolder(
  view: View
) : RecyclerView.ViewHolder(view) {

  abstract fun bind(requirement: Requirement)

}
