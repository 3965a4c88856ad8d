/*
 * RecyclerView.Adapter that fills vip_cz_item rows through VipCzViewHolder from
 * HomeInfo.UserInfoBean entries. Each row shows the nickname in vip_cz_time, the age plus 岁 in
 * vip_top_text, the charm level after "M." in vip_cz_money, and a rounded image. The constructor
 * keeps the caller's list, setList replaces it and two country strings without a notify call, and
 * getItemCount reads its size.
 */
package com.velbevo.basedetect.ui.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.HomeInfo;

import java.util.List;

public class VipCzAdapter extends RecyclerView.Adapter {
    List<HomeInfo.UserInfoBean> list;
    Context context;
    String countryId, mcountryname;
    /**
     * The list is stored by reference, so it must be non-null before the RecyclerView asks for the
     * item count.
     */
    public VipCzAdapter(Context context, List<HomeInfo.UserInfoBean> list) {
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
        // Each viewType gets a VipCzViewHolder, so the cast in onBindViewHolder always matches.
        return new VipCzViewHolder(context,parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VipCzViewHolder viewHolder= (VipCzViewHolder) holder;
        viewHolder.vip_cz_time.setText(list.get(position).getNick());
        viewHolder.vip_top_text.setText(list.get(position).getAge()+"岁");
        // Charm level 7 shows as "M.7", and age 30 above it shows as "30岁".
        viewHolder.vip_cz_money.setText("M."+list.get(position).getCharmLevel());

        //Glide加载图片
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
        options.placeholder(R.mipmap.goods_defaut);//图片加载出来前，显示的图片
        options.error(R.mipmap.goods_defaut);//图片加载失败后，显示的图片
        // The item's image URL. Corners use a 15-pixel radius.
        Glide.with(context).load(list.get(position).getImg())
                .apply(options)
                .into(viewHolder.vip_cz_img);



        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, and a null list throws here.
        return list.size();
    }
}
