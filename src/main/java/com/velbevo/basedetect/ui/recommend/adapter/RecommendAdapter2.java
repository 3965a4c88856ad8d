/*
 * A plain RecyclerView.Adapter over a caller-owned list of HomeInfo.UserInfoBean that fills
 * RecommendViewHolder cells. Each cell gets name, age, level, charge and city texts, a three-way
 * status label, a rounded photo and a click that opens HostDetailActivity. RecommendViewHolder
 * finds the views once when it is created, and onBindViewHolder writes the bean at the given
 * position into them. The list must stay non-null, because getItemCount and onBindViewHolder read
 * it directly.
 */
package com.velbevo.basedetect.ui.recommend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.HomeInfo;
import com.velbevo.basedetect.ui.host.activity.HostDetailActivity;

import java.util.List;

public class RecommendAdapter2 extends RecyclerView.Adapter {

    Context context;
    List<HomeInfo.UserInfoBean> list;
    String countryId,mcountryname;

    public RecommendAdapter2(Context context, List<HomeInfo.UserInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list and stores the two country values. It calls no notify method, so the
     * caller must notify the adapter afterwards for the grid to show the new rows.
     */
    public void setList(List<HomeInfo.UserInfoBean> list, String countryId, String mcountryname) {
        this.list = list;
        this.countryId = countryId;
        this.mcountryname = mcountryname;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row gets the same holder type, and the view type i is not consulted.
        return new RecommendViewHolder(context, viewGroup);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ((RecommendViewHolder) holder).live_tvName.setText(list.get(position).getNick());
        ((RecommendViewHolder) holder).live_age.setText(list.get(position).getAge() + "岁");
        ((RecommendViewHolder) holder).live_tvLevel.setText("M." + list.get(position).getCharmLevel());
        ((RecommendViewHolder) holder).live_charge.setText(list.get(position).getFreightBasis() + "/分钟");
        ((RecommendViewHolder) holder).live_city.setText(list.get(position).getCity());

        // "1" shows do-not-disturb with the bg_main_wr background, "3" shows busy, and any other
        // value shows online; those two clear the background, as the card's layout has it. A null
        // status throws, so every bean must carry one.
        if (list.get(position).getStatus().equals("1")) {
            ((RecommendViewHolder) holder).live_tvStatus.setText("勿扰");
            ((RecommendViewHolder) holder).live_tvStatus.setBackgroundResource(R.drawable.bg_main_wr);
        } else if (list.get(position).getStatus().equals("3")) {
            ((RecommendViewHolder) holder).live_tvStatus.setText("占线");
            ((RecommendViewHolder) holder).live_tvStatus.setBackgroundResource(0);
        } else {
            ((RecommendViewHolder) holder).live_tvStatus.setText("在线");
            ((RecommendViewHolder) holder).live_tvStatus.setBackgroundResource(0);
        }

        //设置圆角
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
        // Corners round by 15 pixels, and goods_defaut shows while loading and on failure. into()
        // replaces any earlier load on the recycled ImageView.
        requestOptions.placeholder(R.mipmap.goods_defaut);
        requestOptions.error(R.mipmap.goods_defaut);
        //加载图片
        Glide.with(context)
                .load(list.get(position).getImg())
                .apply(requestOptions)
                .into(((RecommendViewHolder) holder).iv);


        ((RecommendViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is read when the click happens, at the position captured at bind time.
                // The userId therefore comes from whatever list setList last installed.
                HostDetailActivity.start(context, list.get(position).getUserId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so a null list throws here.
        return list.size();
    }
}
