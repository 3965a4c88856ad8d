/*
 * Inflates vip_cz_item without attaching it to the parent and caches the image view and three text
 * views. VipCzAdapter sets these fields directly on each bind. A wrong view type for an id throws
 * ClassCastException, and a missing id leaves its field null.
 */
package com.velbevo.basedetect.ui.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevo.basedetect.R;

public class VipCzViewHolder extends RecyclerView.ViewHolder{
   ImageView vip_cz_img;
   TextView vip_cz_time;
   TextView vip_top_text;
   TextView vip_cz_money;


    public VipCzViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.vip_cz_item,parent,false));
        vip_cz_img=(ImageView) itemView.findViewById(R.id.vip_cz_img);
        vip_cz_time=(TextView) itemView.findViewById(R.id.vip_cz_time);
        vip_top_text=(TextView) itemView.findViewById(R.id.vip_top_text);
        vip_cz_money=(TextView) itemView.findViewById(R.id.vip_cz_money);



    }
}
