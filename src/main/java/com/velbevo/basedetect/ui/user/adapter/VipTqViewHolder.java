/*
 * Inflates vip_tq_item without attaching it to the parent and caches its image and name views,
 * which VipTqAdapter sets on every bind.
 */
package com.velbevo.basedetect.ui.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevo.basedetect.R;

public class VipTqViewHolder extends RecyclerView.ViewHolder{
   ImageView vip_tq_img;
   TextView vip_tq_name;


    public VipTqViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.vip_tq_item,parent,false));
        vip_tq_img=(ImageView) itemView.findViewById(R.id.vip_tq_img);
        vip_tq_name=(TextView) itemView.findViewById(R.id.vip_tq_name);




    }
}
