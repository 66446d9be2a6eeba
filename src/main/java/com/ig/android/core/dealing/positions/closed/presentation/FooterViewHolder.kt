/*
 * Holds a footer row's view for a RecyclerView adapter, with no binding logic.
 */
package com.ig.android.core.dealing.positions.closed.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FooterViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
