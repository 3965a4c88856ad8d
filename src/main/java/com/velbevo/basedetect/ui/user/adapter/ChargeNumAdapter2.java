/*
 * RecyclerView.Adapter that shows HomeInfo.UserInfoBean data in charge_num_item rows through
 * ChargeNumViewHolder. Each row puts the nickname in cni_zs_num and the age plus 岁 in
 * cni_num_money. The constructor and setList store the Context and list by reference, and setList
 * sends no notify call, so the caller starts the refresh.
 */
package com.velbevo.basedetect.ui.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velbevo.basedetect.bean.HomeInfo;

import java.util.List;

public class ChargeNumAdapter2 extends RecyclerView.Adapter {
    List<HomeInfo.UserInfoBean> list;
    Context context;
    String countryId, mcountryname;
    public ChargeNumAdapter2(Context context, List<HomeInfo.UserInfoBean> list) {
        this.context=context;
        this.list=list;
    }

    public void setList(List<HomeInfo.UserInfoBean> list, String countryId, String mcountryname) {
        this.list = list;
        this.countryId = countryId;
        this.mcountryname = mcountryname;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder type serves every viewType, so the cast in onBindViewHolder always matches.
        return new ChargeNumViewHolder(context,parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChargeNumViewHolder viewHolder= (ChargeNumViewHolder) holder;
        viewHolder.cni_zs_num.setText(list.get(position).getNick());
        // Age 25 shows as "25岁".
        viewHolder.cni_num_money.setText(list.get(position).getAge()+"岁");


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, and a null list throws here.
        return list.size();
    }
}
