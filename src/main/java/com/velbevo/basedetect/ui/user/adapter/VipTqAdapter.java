/*
 * RecyclerView.Adapter that fills vip_tq_item rows through VipTqViewHolder from
 * HomeInfo.UserInfoBean entries. Each row shows only the nickname and the image from getImg,
 * loaded by Glide with rounded corners. The constructor keeps the caller's list, setList swaps it
 * and two country strings without a notify call, and getItemCount reads the list's size.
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

public class VipTqAdapter extends RecyclerView.Adapter {
    List<HomeInfo.UserInfoBean> list;
    Context context;
    String countryId, mcountryname;
    public VipTqAdapter(Context context, List<HomeInfo.UserInfoBean> list) {
        // The list is stored by reference, not copied, and must be non-null before the first
        // layout pass.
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
        // Each viewType gets a VipTqViewHolder, so the cast in onBindViewHolder always matches.
        return new VipTqViewHolder(context,parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VipTqViewHolder viewHolder= (VipTqViewHolder) holder;
        // Each bind sets the name again from the current position, so a recycled row never shows
        // an earlier item's nickname.
        viewHolder.vip_tq_name.setText(list.get(position).getNick());
        //Glide加载图片

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
        options.placeholder(R.mipmap.goods_defaut);//图片加载出来前，显示的图片
        options.error(R.mipmap.goods_defaut);//图片加载失败后，显示的图片
        // The item's image URL. Placeholder and error share goods_defaut, and corners use a
        // 15-pixel radius.
        Glide.with(context).load(list.get(position).getImg())
                .apply(options)
                .into(viewHolder.vip_tq_img);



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
