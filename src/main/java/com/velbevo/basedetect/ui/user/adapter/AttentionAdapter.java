/*
 * Turns each AttentionInfo into an item_attention row, using the BaseRVAdapter base for the holder
 * and for mContext. Each row shows nick, age, charm level and signature, a follow-state button
 * styled from the status string, and an avatar loaded with Glide. Tapping the button leaves the
 * row unchanged; it posts a MessageMyEvent with the artist id and "attention" on the default
 * EventBus for subscribers to handle. Tapping the avatar opens HostDetailActivity for that artist.
 */
package com.velbevo.basedetect.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.AttentionInfo;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.ui.host.activity.HostDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class AttentionAdapter extends BaseRVAdapter<AttentionInfo> {
    public AttentionAdapter() {
        super(R.layout.item_attention);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, final AttentionInfo data, int position) {
        // Age gets the suffix 岁 and charm gets the prefix "M.", so age 22 and charm level 5 show
        // as "22岁" and "M.5".
        holder.setText(R.id.attention_name,data.getNick())
                .setText(R.id.attention_age,data.getAge() + "岁")
        .setText(R.id.attention_charm,"M." + data.getCharmLevel())
        .setText(R.id.attention_signature,data.getAutograph());
        // Only the exact string "1" counts as followed, and any other value shows the follow
        // style. equals is called on getStatus(), so a null status throws NullPointerException.
        // Both branches set text, background and text colour together, so a recycled row never
        // keeps the previous item's button style.
        if (data.getStatus().equals("1")){
            holder.setText(R.id.attention_state,"已关注");
            holder.setBackgroundRes(R.id.attention_state,R.drawable.bg_unfocus_btn);
            holder.setTextColor(R.id.attention_state,mContext.getResources().getColor(R.color.white));
        }else {
            holder.setText(R.id.attention_state,"关注");
            holder.setBackgroundRes(R.id.attention_state,R.drawable.bg_focus_btn);
            holder.setTextColor(R.id.attention_state,mContext.getResources().getColor(R.color.titlecolor));
        }

        RequestOptions options = new RequestOptions();
        // top_logo is shown when the head image fails to load.
        options.error(R.mipmap.top_logo);
        Glide.with(mContext).load(data.getHeadImg()).apply(options).into((ImageView) holder.getView(R.id.attention_circle));
        // data is final so the anonymous listeners can capture it. Listeners are set again on
        // every bind, so a recycled row always acts on its current item.
        holder.setOnClickListener(R.id.attention_state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageMyEvent(data.getArtistId(),"attention",""));
            }
        });
        holder.setOnClickListener(R.id.attention_circle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HostDetailActivity.start(mContext,data.getArtistId());
            }
        });
    }
}
