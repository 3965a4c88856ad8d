/*
 * Shows ChargeInfo recharge options in charge_num_item rows, each with a diamond count and a yuan
 * price, and highlights options whose isCheck flag is set. The selection lives in the ChargeInfo
 * objects, so the adapter must be refreshed after a flag changes for the highlight to move.
 */
package com.velbevo.basedetect.ui.user.adapter;

import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.ChargeInfo;

public class ChargeNumAdapter extends BaseRVAdapter<ChargeInfo> {
    public ChargeNumAdapter() {
        super(R.layout.charge_num_item);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ChargeInfo info, int position) {
        // 100 diamonds at amount 10 show as "100钻石" and "￥10元".
        holder.setText(R.id.cni_zs_num,info.getDiamonds() + "钻石")
        .setText(R.id.cni_num_money,"￥" + info.getAmt() + "元");
        // Both branches set background and text colour, so a recycled row never keeps a previous
        // selection's look.
        if (info.isCheck()){
            holder.setBackgroundRes(R.id.cni_charge_lin,R.mipmap.charge_on);
            holder.setTextColor(R.id.cni_zs_num,mContext.getResources().getColor(R.color.white));
        }else {
            holder.setBackgroundRes(R.id.cni_charge_lin,R.mipmap.charge_off);
            holder.setTextColor(R.id.cni_zs_num,mContext.getResources().getColor(R.color.titlecolor));
        }

    }
}
