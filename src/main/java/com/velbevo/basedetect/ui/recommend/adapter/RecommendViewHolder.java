/*
 * Inflates list_live_item under the given parent without attaching it, because RecyclerView
 * attaches item views itself. It also looks up the photo and six text views once, so
 * RecommendAdapter2 can fill them on each bind.
 */
package com.velbevo.basedetect.ui.recommend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevo.basedetect.R;

//自定义ViewHolder
public class RecommendViewHolder extends RecyclerView.ViewHolder {

    /**
     * The view fields are package-private so RecommendAdapter2 in the same package writes to them
     * directly. A field is null if the layout has no view with that id.
     */
    ImageView iv;
    TextView live_tvName;
    TextView live_tvStatus;
    TextView live_age;
    TextView live_tvLevel;
    TextView live_charge;
    TextView live_city;


    public RecommendViewHolder(Context context, ViewGroup viewGroup) {
        //加载布局
        super(LayoutInflater.from(context).inflate(R.layout.list_live_item, viewGroup, false));
        iv =  itemView.findViewById(R.id.iv);
        live_tvName =  itemView.findViewById(R.id.live_tvName);
        live_tvStatus =  itemView.findViewById(R.id.live_tvStatus);
        live_age =  itemView.findViewById(R.id.live_age);
        live_tvLevel =  itemView.findViewById(R.id.live_tvLevel);
        live_charge =  itemView.findViewById(R.id.live_charge);
        live_city =  itemView.findViewById(R.id.live_city);
    }

}
