/*
 * Shows RechargeDetail records in item_detail rows: the remark as title, the trade amount, the
 * trade time, and the balance after the label 余额. Every value except the balance goes to the view
 * unchanged, so its formatting comes from the value the bean returns.
 */
package com.velbevo.basedetect.ui.user.adapter;

import android.view.View;

import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.RechargeDetail;

public class DetailAdapter extends BaseRVAdapter<RechargeDetail> {
    public DetailAdapter() {
        super(R.layout.item_detail);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, RechargeDetail detail, int position) {
        holder.setText(R.id.charge_title,detail.getRemark())
        .setText(R.id.charge_num,detail.getTradeAmt())
        .setText(R.id.charge_time,detail.getTradeTime())
        .setText(R.id.charge_balance,"余额 " + detail.getAmt());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
