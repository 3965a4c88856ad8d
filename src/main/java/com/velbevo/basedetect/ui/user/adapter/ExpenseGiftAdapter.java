/*
 * Turns GiftPayBean records into item_expense_gift rows through BaseRVAdapter. Each row shows the
 * gift name, a nickname, the count after 数量：, the time, the diamond amount after 钻石：, and the gift
 * image loaded from getUrl. It formats the same bean fields as MyGiftAdapter but uses its own
 * layout and view ids.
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

public class ExpenseGiftAdapter extends BaseRVAdapter<GiftPayBean> {
    public ExpenseGiftAdapter() {
        super(R.layout.item_expense_gift);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, GiftPayBean bean, int position) {
        holder.setText(R.id.gift_expense_name, bean.getGiftName())
                .setText(R.id.gift_name_expense, bean.getNickName())
                .setText(R.id.gift_num_expense, "数量：" + bean.getGiftNum())
                .setText(R.id.gift_expense_time, bean.getTime())
                .setText(R.id.gift_price_expense, "钻石： " + bean.getAmount());
        RequestOptions options = new RequestOptions();
        // top_logo is shown only when the gift image fails to load.
        options.error(R.mipmap.top_logo);
        Glide.with(mContext)
                .load(bean.getUrl())
                .apply(options)
                .into((ImageView) holder.getView(R.id.gift_img_expense));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
