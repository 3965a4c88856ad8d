/*
 * Inflates charge_num_item without attaching it to the parent and caches the container and its two
 * text views. ChargeNumAdapter2 reads these package-private fields directly. Each cast requires
 * the matching view type in the layout, and a missing id leaves its field null.
 */
package com.velbevo.basedetect.ui.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevo.basedetect.R;

public class ChargeNumViewHolder extends RecyclerView.ViewHolder{
    LinearLayout cni_charge_lin;
    TextView cni_zs_num;
    TextView cni_num_money;



    public ChargeNumViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.charge_num_item,parent,false));
        cni_charge_lin=(LinearLayout) itemView.findViewById(R.id.cni_charge_lin);
        cni_zs_num=(TextView) itemView.findViewById(R.id.cni_zs_num);
        cni_num_money=(TextView) itemView.findViewById(R.id.cni_num_money);





    }
}
