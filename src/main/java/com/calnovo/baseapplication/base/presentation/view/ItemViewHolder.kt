package com.calnovo.baseapplication.base.presentation.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView.ViewHolder to instantiate a template type for RecyclerView.Adapter.
 */
class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
