/*
 * Stand-in for BaseViewHolder of BannerViewPager (com.zhpan.bannerview, not served by Maven here): the holder
 * of one banner page. Only the members the app uses.
 */
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
