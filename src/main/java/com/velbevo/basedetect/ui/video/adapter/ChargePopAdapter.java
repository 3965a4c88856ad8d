/*
 * Fills each recharge_pop_item row from a ChargeInfo: the diamond count with "钻石", the amount as
 * "￥…元", and a pay icon showing whether that option is checked.
 */
package com.velbevo.basedetect.ui.video.adapter;

import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.ChargeInfo;

public class ChargePopAdapter extends BaseRVAdapter<ChargeInfo> {

    public ChargePopAdapter() {
        super(R.layout.recharge_pop_item);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ChargeInfo item, int position) {

        holder.setText(R.id.mpop_diamond, item.getDiamonds() + "钻石")
                .setText(R.id.mpop_price, "￥" + item.getAmt() + "元");
        // Both branches set the icon, so a recycled row never keeps the selected icon of the item
        // it showed before.
        if (item.isCheck()){
            holder.setImageResource(R.id.mpop_pay_img,R.drawable.pay_select);
        }else {
            holder.setImageResource(R.id.mpop_pay_img,R.drawable.pay_unselect);
        }

    }
}
