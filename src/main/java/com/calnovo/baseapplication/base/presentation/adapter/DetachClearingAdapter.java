/*
 * Base RecyclerView adapter that stops any running animation on a row once it leaves the window,
 * and requires subclasses to expose a Context.
 */
package com.calnovo.baseapplication.base.presentation.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DetachClearingAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

  @Override
  public void onViewDetachedFromWindow(T holder) {
    super.onViewDetachedFromWindow(holder);
    holder.itemView.clearAnimation();
  }

  protected abstract Context getContext();
}
