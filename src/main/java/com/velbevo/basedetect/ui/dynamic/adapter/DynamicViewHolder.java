/*
 * Inflates list_dynamic_item without attaching it to the parent, as RecyclerView expects. It keeps
 * the image view and the pause icon so DynamicAdapter and MyDynamicAdapter can bind them.
 */
package com.velbevo.basedetect.ui.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velbevo.basedetect.R;

public class DynamicViewHolder extends RecyclerView.ViewHolder {

    ImageView iv;
    ImageView ld_video_pause;

    public DynamicViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.list_dynamic_item, parent, false));
        iv = itemView.findViewById(R.id.ld_iv);
        ld_video_pause = itemView.findViewById(R.id.ld_video_pause);
    }
}
