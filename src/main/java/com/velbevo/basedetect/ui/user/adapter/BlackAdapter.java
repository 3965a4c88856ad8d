/*
 * Turns each BlackInfo into an item_black row through BaseRVAdapter. Each row shows the nickname,
 * the charm level prefixed with "M.", and the blocking time after the label 拉黑时间. The head image
 * is loaded by Glide, with top_logo shown if loading fails. No click handling is attached.
 */
package com.velbevo.basedetect.ui.user.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.BlackInfo;

public class BlackAdapter extends BaseRVAdapter<BlackInfo> {
    public BlackAdapter() {
        super(R.layout.item_black);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, BlackInfo info, int position) {
        holder.setText(R.id.black_name,info.getNick())
        .setText(R.id.black_charm,"M." + info.getCharmLevel())
        .setText(R.id.black_time,"拉黑时间 " + info.getTime());
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.top_logo);
        Glide.with(mContext).load(info.getHeadImg()).apply(options).into((ImageView) holder.getView(R.id.black_circle));

    }
}
