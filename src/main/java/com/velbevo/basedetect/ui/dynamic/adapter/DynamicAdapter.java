/*
 * Shows ListBean entries as image cards built by DynamicViewHolder, each loaded by Glide with
 * rounded corners. Tapping a card opens MyDynamicActivity with that entry's URL. The adapter works
 * on the list it was given, so later changes to that list show up only after the RecyclerView is
 * notified.
 */
package com.velbevo.basedetect.ui.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.ListBean;
import com.velbevo.basedetect.ui.dynamic.MyDynamicActivity;

import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter {

    Context context;
    List<ListBean> list;
    String countryId;
    String mcountryname;

    public DynamicAdapter(Context context, List<ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in a new backing list and stores the two country values without notifying, so the
     * caller must call a notify method before the grid shows the new data.
     */
    public void setList(List<ListBean> list, String mcountryId, String mcountryname) {
        this.list = list;
        this.countryId = mcountryId;
        this.mcountryname = mcountryname;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one kind of row, so viewType plays no part.
        return new DynamicViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DynamicViewHolder dynamicHolder = (DynamicViewHolder) holder;
        // RoundedCorners(15) rounds the corners by 15 pixels, and the placeholder is used both
        // while loading and on error.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
        requestOptions.placeholder(R.mipmap.goods_defaut);
        requestOptions.error(R.mipmap.goods_defaut);
        Glide.with(context).load(list.get(position).getImg()).apply(requestOptions).into(dynamicHolder.iv);
        // Each bind replaces the listener, so a recycled card opens the URL of the row it now
        // shows.
        dynamicHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDynamicActivity.start(context, list.get(position).getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must not be null once the adapter is attached.
        return list.size();
    }
}
