/*
 * List adapter that shows data rows from a subclass and, while loading and the list is non-empty,
 * one extra footer row after them. View types split footer from data: position data.size() is the
 * footer, and subclasses create and bind every other row. setLoading flips the shared flag and
 * posts the matching insert or remove notification.
 */
package com.calnovo.baseapplication.base.presentation.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.base.presentation.view.ItemViewHolder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LoadingFooterAdapter<T, H extends RecyclerView.ViewHolder>
    extends DetachClearingAdapter<RecyclerView.ViewHolder> {

  protected static final int DATA_ITEM = 1000;
  protected static final int LOADING_ITEM = 1001;
  /**
   * The loading flag is read by getItemCount and bindLoadingView, so it decides both whether the
   * footer row exists and whether it is visible.
   */
  private AtomicBoolean isLoading = new AtomicBoolean();
  /**
   * The no-argument Handler binds to the constructing thread's Looper, so the adapter must be
   * built on a thread that has one, normally the main thread.
   */
  private final Handler handler = new Handler();
  private Context context;
  /**
   * The caller's list is held, not copied, so clearDataSet empties the caller's own list.
   */
  private List<T> data;

  public LoadingFooterAdapter(Context context, List<T> data) {
    this.context = context;
    this.data = data;
  }

  private void bindLoadingView(ItemViewHolder holder) {
    if (isLoading.get()) {
      holder.itemView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
    } else {
      holder.itemView.setVisibility(View.GONE);
    }
  }

  public void clearDataSet() {
    data.clear();
    notifyDataSetChanged();
  }

  @Override
  protected Context getContext() {
    return context;
  }

  public int getIndexOf(T t) {
    // Returns -1 when the item is absent, the same value indexOf gives.
    return data.contains(t) ? data.indexOf(t) : -1;
  }

  public T getItem(int position) {
    return data.get(position);
  }

  @Override
  public int getItemCount() {
    // Example: 5 items while loading gives 6 rows, and 5 when idle; an empty or null list gives 0
    // even while loading.
    return data == null || data.isEmpty() ? 0 : data.size() + (isLoading.get() ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    if (data == null) return DATA_ITEM;
    // Example: with 5 items, position 5 is LOADING_ITEM and positions 0 to 4 are DATA_ITEM.
    return position >= data.size() ? LOADING_ITEM : DATA_ITEM;
  }

  public boolean isLoading() {
    return isLoading.get();
  }

  public boolean isLoadingFooter(int position) {
    return getItemViewType(position) == LOADING_ITEM;
  }

  public abstract void onBindDataViewHolder(H holder, int position);

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    if (getItemViewType(position) == LOADING_ITEM) {
      // The cast holds because onCreateViewHolder builds an ItemViewHolder for every LOADING_ITEM
      // row.
      bindLoadingView((ItemViewHolder) viewHolder);
    } else {
      // Unchecked cast; the holder must be the H returned by onCreateDataViewHolder.
      onBindDataViewHolder((H) viewHolder, position);
    }
  }

  public abstract H onCreateDataViewHolder(ViewGroup parent, int viewType);

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any view type other than LOADING_ITEM goes to the subclass, so subclasses may define their
    // own types as long as they avoid 1001.
    return viewType != LOADING_ITEM ? onCreateDataViewHolder(parent, viewType) : new ItemViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.loading_recycler_item, parent, false)
    );
  }

  public void setDataSet(List<T> data) {
    // Stores the new reference without copying it and rebinds every row.
    this.data = data;
    notifyDataSetChanged();
  }

  public void setLoading(boolean loading) {
    boolean wasLoading = isLoading.get();
    // Changes the flag only when it currently holds the opposite value. Example: the flag is false
    // and setLoading(true) is called, so the flag becomes true and the change check below passes.
    isLoading.compareAndSet(!loading, loading);
    // Only refresh the footer when the loading state actually changed
    if (isLoading.get() != wasLoading) {
      // Posted so the update does not run during a scroll or layout pass. The footer row is added
      // or removed just after the data rows, and only exists while the list holds data.
      handler.post(() -> {
        // Checked when the posted task runs, because the data may have been cleared or replaced
        // after it was posted.
        if (data == null || data.isEmpty()) return;
        if (loading) notifyItemInserted(data.size()); else notifyItemRemoved(data.size());
      });
    }
  }
}
