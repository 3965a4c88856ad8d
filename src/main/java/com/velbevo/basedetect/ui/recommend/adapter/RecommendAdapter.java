/*
 * Binds one HomeInfo.UserInfoBean to each list_live_item cell through the BaseRVAdapter base.
 * onBindVH fills the name, age, charm level, per-minute charge and city texts. It maps the status
 * code to a label and background, loads the photo with rounded corners through Glide, and makes
 * the whole cell open HostDetailActivity for that user.
 */
package com.velbevo.basedetect.ui.recommend.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.HomeInfo;
import com.velbevo.basedetect.ui.host.activity.HostDetailActivity;

public class RecommendAdapter extends BaseRVAdapter<HomeInfo.UserInfoBean> {

    /**
     * Hands the cell layout to the base class, which inflates it for each holder; the fragments
     * supply rows later through addData.
     */
    public RecommendAdapter() {
        super(R.layout.list_live_item);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, final HomeInfo.UserInfoBean data, int position) {
        holder.setText(R.id.live_tvName, data.getNick())
                .setText(R.id.live_age, data.getAge() + "岁")
                .setText(R.id.live_tvLevel, "M." + data.getCharmLevel())
                .setText(R.id.live_charge, data.getFreightBasis() + "/分钟")
                .setText(R.id.live_city, data.getCity());

        // Text and background are both set in every branch because holders are reused, and a
        // skipped branch would leave the previous row's label. "1" and "4" take my_bg_main_wr; "3"
        // and every other value take my_bg_main_btn. getStatus() must not be null, since equals is
        // called on it.
        if (data.getStatus().equals("1")) {
            holder.setText(R.id.live_tvStatus, "勿扰");
            holder.setBackgroundRes(R.id.live_tvStatus, R.drawable.my_bg_main_wr);
        } else if (data.getStatus().equals("3")) {
            holder.setText(R.id.live_tvStatus, "占线");
            holder.setBackgroundRes(R.id.live_tvStatus, R.drawable.my_bg_main_btn);
        } else if (data.getStatus().equals("4")) {
            holder.setText(R.id.live_tvStatus, "离线");
            holder.setBackgroundRes(R.id.live_tvStatus, R.drawable.my_bg_main_wr);
        } else {
            holder.setText(R.id.live_tvStatus, "在线");
            holder.setBackgroundRes(R.id.live_tvStatus, R.drawable.my_bg_main_btn);
        }

        //设置圆角
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(22));
        // Corners round by 22 pixels, and goods_defaut shows while loading and when the load
        // fails. Glide's into() drops any earlier request on the same ImageView, so a recycled
        // cell does not end up showing the previous row's photo.
        requestOptions.placeholder(R.mipmap.goods_defaut);
        requestOptions.error(R.mipmap.goods_defaut);
        //加载图片
        Glide.with(mContext)
                .load(data.getImg())
                .apply(requestOptions)
                .into((ImageView) holder.getView(R.id.iv));


        // data is final, so the listener keeps this row's bean, and a click passes its userId to
        // HostDetailActivity.start.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HostDetailActivity.start(mContext, data.getUserId());
            }
        });
    }


}
