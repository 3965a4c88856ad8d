/*
 * Plain RecyclerView.Adapter that shows HomeInfo.UserInfoBean entries in the item_attention layout
 * through AttentionViewHolder. The constructor keeps the caller's Context and list. setList swaps
 * in a new list and two country strings but sends no notify call, so the caller must notify the
 * adapter for the RecyclerView to redraw. Each bind fills nick, age, charm level, a per-minute
 * rate and a status label, then loads a rounded image with Glide.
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

public class AttentionAdapter2 extends RecyclerView.Adapter {
    List<HomeInfo.UserInfoBean> list;
    Context context;
    String countryId, mcountryname;
    /**
     * The list reference is stored, not copied, so later changes to the caller's list appear on
     * the next bind. getItemCount calls size() on it, so it must not be null.
     */
    public AttentionAdapter2(Context context, List<HomeInfo.UserInfoBean> list) {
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
        // Every viewType gets the same holder type, so the cast in onBindViewHolder always
        // matches.
        return new AttentionViewHolder(context,parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttentionViewHolder viewHolder= (AttentionViewHolder) holder;
        viewHolder.attention_name.setText(list.get(position).getNick());
        viewHolder.attention_age.setText(list.get(position).getAge()+"岁");
        viewHolder.attention_charm.setText("M."+list.get(position).getCharmLevel());
        // The signature view shows getFreightBasis followed by "/分钟", so a rate of 20 shows as
        // "20/分钟".
        viewHolder.attention_signature.setText(list.get(position).getFreightBasis()+"/分钟");
        viewHolder.attention_state.setText(list.get(position).getCity());
        // Status "1" shows 勿扰 with the bg_main_wr background, "3" shows 占线, and anything else
        // shows 在线. The last two set background resource 0, which clears a background a recycled
        // 勿扰 row may still carry.
        if(list.get(position).getStatus().equals("1")){
            viewHolder.attention_state.setText("勿扰");
            viewHolder.attention_state.setBackgroundResource(R.drawable.bg_main_wr);
        }else if (list.get(position).getStatus().equals("3")){
            viewHolder.attention_state.setText("占线");
            viewHolder.attention_state.setBackgroundResource(0);
        }else {
            viewHolder.attention_state.setText("在线");
            viewHolder.attention_state.setBackgroundResource(0);
        }
        //Glide加载图片
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
        options.placeholder(R.mipmap.goods_defaut);//图片加载出来前，显示的图片
        options.error(R.mipmap.goods_defaut);//图片加载失败后，显示的图片
        // The image from getImg is loaded into the CircleImageView after the rounded-corner
        // transform.
        Glide.with(context).load(list.get(position).getImg())
                .apply(options)
                .into(viewHolder.attention_circle);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return list.size();
    }
}
