/*
 * Inflates item_attention and looks up the six row views once, so AttentionAdapter2 can set them
 * on each bind without repeated findViewById calls. The fields are package-private so the adapter
 * in the same package reads them directly.
 */
package com.velbevo.basedetect.ui.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevo.basedetect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttentionViewHolder extends RecyclerView.ViewHolder{


    CircleImageView attention_circle;
    TextView attention_name;
    TextView attention_age;
    TextView attention_charm;
    TextView attention_signature;
    TextView attention_state;






    public AttentionViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        super(LayoutInflater.from(context).inflate(R.layout.item_attention,parent,false));

        // The layout's attention_circle must be a CircleImageView, or this cast throws
        // ClassCastException.
        attention_circle=(CircleImageView) itemView.findViewById(R.id.attention_circle);
        attention_name=(TextView) itemView.findViewById(R.id.attention_name);
        attention_age=(TextView) itemView.findViewById(R.id.attention_age);
        attention_charm=(TextView) itemView.findViewById(R.id.attention_charm);
        attention_signature=(TextView) itemView.findViewById(R.id.attention_signature);
        attention_state=(TextView) itemView.findViewById(R.id.attention_state);


    }
}
