/*
 * Fills each item_rank row from an AttentionInfo: name, age, charm level, signature, avatar loaded
 * with Glide, and a follow button whose text and colours depend on the status. Tapping that button
 * does not follow anyone directly; it posts a MessageMyEvent carrying the artist id and
 * "attention" on the default EventBus for any subscriber to handle.
 */
package com.velbevo.basedetect.ui.rankList.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.AttentionInfo;
import com.velbevo.basedetect.bean.MessageMyEvent;

import org.greenrobot.eventbus.EventBus;

public class AllRankAdapter extends BaseRVAdapter<AttentionInfo> {
    public AllRankAdapter() {
        super(R.layout.item_rank);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, AttentionInfo data, int position) {
        // Numbers are joined into text here: an age of 23 shows as "23岁" and a charm level of 5 as
        // "M.5".
        holder.setText(R.id.attention_name, data.getNick())
                .setText(R.id.attention_age,  data.getAge()+"岁")
                .setText(R.id.attention_charm, "M." + data.getCharmLevel())
                .setText(R.id.attention_signature, data.getAutograph());
        // Only status "1" counts as followed, showing "已关注" in white on bg_unfocus_btn; any other
        // value shows the follow button. equals is called on the status, so it must not be null.
        if (data.getStatus().equals("1")) {
            holder.setText(R.id.attention_state, "已关注");
            holder.setBackgroundRes(R.id.attention_state, R.drawable.bg_unfocus_btn);
            holder.setTextColor(R.id.attention_state, mContext.getResources().getColor(R.color.white));
        } else {
            //关注
            holder.setText(R.id.attention_state, "关注");
            holder.setBackgroundRes(R.id.attention_state, R.drawable.bg_focus_btn);
            holder.setTextColor(R.id.attention_state, mContext.getResources().getColor(R.color.titlecolor));
        }

        RequestOptions options = new RequestOptions();
        // If the avatar fails to load, Glide shows top_logo in its place.
        options.error(R.mipmap.top_logo);
        Glide.with(mContext).load(data.getHeadImg()).apply(options).into((ImageView) holder.getView(R.id.attention_circle));
        // The listener is replaced on every bind, so a recycled row always posts the id of the
        // item it currently shows.
        holder.setOnClickListener(R.id.attention_state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageMyEvent(data.getArtistId(), "attention", ""));
            }
        });
    }
}
