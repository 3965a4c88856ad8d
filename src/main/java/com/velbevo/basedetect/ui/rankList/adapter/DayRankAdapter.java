/*
 * Fills each item_rank row from an AttentionInfo in the same way as AllRankAdapter: name, age,
 * charm level, signature, Glide avatar and a follow button styled by status. Tapping the button
 * posts a MessageMyEvent with the artist id and "attention" on the default EventBus and leaves the
 * actual follow to whichever subscriber receives it.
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

public class DayRankAdapter extends BaseRVAdapter<AttentionInfo> {
    public DayRankAdapter() {
        super(R.layout.item_rank);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, AttentionInfo data, int position) {
        // The numeric fields become labels, for example an age of 19 shows as "19岁" and a charm
        // level of 3 as "M.3".
        holder.setText(R.id.attention_name, data.getNick())
                .setText(R.id.attention_age,  data.getAge()+"岁")
                .setText(R.id.attention_charm, "M." + data.getCharmLevel())
                .setText(R.id.attention_signature, data.getAutograph());
        // Status "1" alone marks the user as followed, with "已关注" in white on bg_unfocus_btn;
        // every other value gives "关注" in titlecolor on bg_focus_btn. A null status would throw
        // here.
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
        // A failed avatar load falls back to top_logo.
        options.error(R.mipmap.top_logo);
        Glide.with(mContext).load(data.getHeadImg()).apply(options).into((ImageView) holder.getView(R.id.attention_circle));
        // The listener is set again on each bind, so a recycled row posts the artist id of its
        // current item rather than of an earlier one.
        holder.setOnClickListener(R.id.attention_state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送关注
                EventBus.getDefault().post(new MessageMyEvent(data.getArtistId(), "attention", ""));
            }
        });
    }
}
