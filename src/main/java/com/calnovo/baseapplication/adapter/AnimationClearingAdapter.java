/*
 * RecyclerView adapter base that clears any running animation on an item view once it detaches
 * from the window, after the default detach handling; subclasses supply a Context.
 */
package com.calnovo.baseapplication.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimationClearingAdapter<T extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<T> {

    protected abstract Context getContext();

    @Override
    public void onViewDetachedFromWindow(@NonNull T viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        viewHolder.itemView.clearAnimation();
    }


}
