/*
 * A plain holder that only passes the row view to RecyclerView.ViewHolder.
 */
package com.list.library.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder of the recycler adapters; headers and the load-more footer use it as it is.
 */
public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }
}
