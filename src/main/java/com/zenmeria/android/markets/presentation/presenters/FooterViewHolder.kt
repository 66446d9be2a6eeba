/*
 * Holds a footer row in a RecyclerView without binding any data.
 */
package com.zenmeria.android.markets.presentation.presenters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
