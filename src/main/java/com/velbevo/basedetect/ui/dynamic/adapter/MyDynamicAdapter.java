/*
 * Shows ArtistInfo entries as image cards built by DynamicViewHolder, using each artist's dynamic
 * image with rounded corners. Tapping a card opens DynamicActivity and passes it the whole
 * ArtistInfo. The list is used as given, and replacing it through setList changes what is shown
 * only after the adapter is notified.
 */
package com.velbevo.basedetect.ui.dynamic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.ArtistInfo;
import com.velbevo.basedetect.ui.dynamic.DynamicActivity;

import java.util.List;

public class MyDynamicAdapter extends RecyclerView.Adapter {

    Context context;
    List<ArtistInfo> list;
    String countryId;
    String mcountryname;

    public MyDynamicAdapter(Context context, List<ArtistInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list and stores the country values, but does not notify the RecyclerView, so
     * the caller must do that.
     */
    public void setList(List<ArtistInfo> list, String mcountryId, String mcountryname) {
        this.list = list;
        this.countryId = mcountryId;
        this.mcountryname = mcountryname;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same holder and layout serve every row, whatever the viewType.
        return new DynamicViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DynamicViewHolder dynamicHolder = (DynamicViewHolder) holder;
        // A 15-pixel corner rounding, with one drawable shown both during loading and when the
        // image fails to load.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
        requestOptions.placeholder(R.mipmap.goods_defaut);
        requestOptions.error(R.mipmap.goods_defaut);
        // getDynamicImg of the row at this position is the image source.
        Glide.with(context).load(list.get(position).getDynamicImg()).apply(requestOptions).into(dynamicHolder.iv);
        // Set again on every bind so a recycled card passes its current artist on to
        // DynamicActivity.
        dynamicHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicActivity.start(context, list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts whatever list is current, which must not be null.
        return list.size();
    }
}
