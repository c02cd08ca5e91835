/*
 * A RecyclerView adapter base for subclasses that supply the Context it needs and share its bind
 * and detach hooks. Subclasses overriding onBindViewHolder should call super first so the base
 * hook runs.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.content.Context
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAnimatedRecyclerAdapter<T : RecyclerView.ViewHolder>: RecyclerView.Adapter<T>() {
    private var lastPosition = 0
    private val enterAnimation = -1
    private val exitAnimation = -1

    abstract val context: Context

    override fun onBindViewHolder(holder: T, position: Int) {
        if (enterAnimation != -1 && exitAnimation != -1) {
            val anim = AnimationUtils.loadAnimation(
                context,
                when {
                    position > lastPosition -> enterAnimation
                    else -> exitAnimation
                }
            )

            holder?.itemView?.startAnimation(anim)
            lastPosition = position
        }
    }

    override fun onViewDetachedFromWindow(holder: T) {
        super.onViewDetachedFromWindow(holder)
        // Clearing on detach stops an animation left on a view from carrying into its next bind
        // after recycling.
        holder?.itemView?.clearAnimation()
    }


}
