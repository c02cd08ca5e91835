/*
 * Shared base type for the library row holders, adding nothing to RecyclerView.ViewHolder.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class LibraryViewHolder(view : View) : RecyclerView.ViewHolder(view) {
}
