/*
 * Row holder for the empty result, needing no binding beyond its view.
 */
package com.zenmeria.onboarding.flags.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NoCountriesViewHolder(view: View) : RecyclerView.ViewHolder(view)
