/*
 * Turns GiftPayBean records into item_my_gift rows through BaseRVAdapter. The labels and
 * formatting match ExpenseGiftAdapter, but the nickname and time go to the gift_send_name and
 * gift_send_time views. The gift image comes from getUrl through Glide, with top_logo shown if
 * loading fails.
 */
package com.velbevo.basedetect.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.GiftPayBean;

public class MyGiftAdapter extends BaseRVAdapter<GiftPayBean> {
    public MyGiftAdapter() {
        super(R.layout.item_my_gift);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, GiftPayBean bean, int position) {
        // A count of 2 shows as "数量：2", and amount 30 shows as "钻石： 30".
        holder.setText(R.id.gift_name, bean.getGiftName())
                .setText(R.id.gift_num, "数量：" + bean.getGiftNum())
                .setText(R.id.gift_send_name, bean.getNickName())
                .setText(R.id.gift_send_time, bean.getTime())
                .setText(R.id.gift_price, "钻石： " + bean.getAmount());

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.top_logo);
        Glide.with(mContext)
                .load(bean.getUrl())
                .apply(options)
                .into((ImageView) holder.getView(R.id.gift_img));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
