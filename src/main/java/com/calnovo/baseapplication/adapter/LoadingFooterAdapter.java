package com.calnovo.baseapplication.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sew.news.R;
import com.calnovo.baseapplication.base.presentation.view.BaseViewHolder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Appends one loading row after the data rows while loading is on; subclasses only create and bind
 * the data rows.
 */
public abstract class LoadingFooterAdapter<T, H extends RecyclerView.ViewHolder>
        extends AnimationClearingAdapter<RecyclerView.ViewHolder> {

    /**
     * Two fixed view types; a subclass that returns its own types from onCreateDataViewHolder must
     * keep clear of 1001.
     */
    protected static final int DATA_ITEM = 1000;
    protected static final int LOADING_ITEM = 1001;

    private List<T> data;
    private AtomicBoolean isLoading = new AtomicBoolean();
    private Context context;
    /**
     * Created on the constructing thread's looper, so the adapter has to be built on the main
     * thread for posted notifications to reach the UI.
     */
    private final Handler handler = new Handler();

    public abstract void onBindDataViewHolder(H holder, int position);

    public abstract H onCreateDataViewHolder(ViewGroup parent, int viewType);

    public LoadingFooterAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    protected Context getContext() {
        return context;
    }

    /**
     * Notification is only sent when the flag really flips; calling setLoading(true) twice notifies
     * one change, not two.
     */
    public void setLoading(boolean loading) {
        // Posted rather than called directly so it never runs during a layout pass; the flag flips
        // in the same post that tells the list, so the count never changes unannounced.
        handler.post(() -> {
            // Succeeds only when the stored value is the opposite of the requested one, so a
            // repeated value leaves the flag alone. An empty list shows no loading row (see
            // getItemCount), so its count does not change.
            if (isLoading.compareAndSet(!loading, loading) && getItemCount() > 0) {
                if (loading) notifyItemInserted(data.size()); else notifyItemRemoved(data.size());
            }
        });
    }

    public boolean isLoadingFooter(int position) {
        return getItemViewType(position) == LOADING_ITEM;
    }

    public boolean isLoading() {
        return isLoading.get();
    }

    @Override
    public int getItemViewType(int position) {
        // With a null list every position counts as data; with 3 items, position 3 is the loading
        // row.
        return data == null ? DATA_ITEM : position >= data.size() ? LOADING_ITEM : DATA_ITEM;
    }

    public void setDataSet(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Throws if no list was ever set, and empties the caller's list in place because the adapter
     * holds that list.
     */
    public void clearDataSet() {
        data.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getIndexOf(T item) {
        // Returns -1 when absent; with duplicates the first index wins.
        return data.contains(item) ? data.indexOf(item) : -1;
    }

    @Override
    public int getItemCount() {
        // An empty or null list shows nothing, not even the loading row; with 5 items and loading
        // on the count is 6.
        return data == null || data.isEmpty() ? 0 : data.size() + (isLoading.get() ? 1 : 0);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The loading row uses a shared layout; every other view type goes to the subclass.
        if (viewType == LOADING_ITEM) {
            return new BaseViewHolder(
                    LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.loading_recycler_item, parent, false));
        }
        return onCreateDataViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == LOADING_ITEM) {
            bindLoadingView((BaseViewHolder) holder);
        } else {
            // Unchecked cast: the subclass must return holders of type H for all data view types.
            onBindDataViewHolder((H) holder, position);
        }
    }

    private void bindLoadingView(BaseViewHolder holder) {
        // Hidden when the list is empty, to match getItemCount, which drops the footer for an
        // empty list.
        if (isLoading.get()) {
            holder.itemView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

}
