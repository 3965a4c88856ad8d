package com.velbevo.basedetect.recycler;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.dao.bean.GiftBean;
import com.velbevo.basedetect.utils.Utils;

import java.util.List;

/**
 * One page of the gift dialog: each gift's picture, name and price, the checked one framed.
 */
public class RecycleViewGiftItemAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    /** page is the pager page these gifts fill; the dialog has one page. */
    public RecycleViewGiftItemAdapter(Context context, List<GiftBean> list, int page) {
        super(R.layout.item_gift_dialog, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        helper.setText(R.id.gift_item_name, item.getExplain())
                .setText(R.id.gift_item_price, item.getAmount() + "钻石")
                .setBackgroundRes(R.id.gift_item_lin, item.isCheck() ? R.drawable.shape_gift_check : R.drawable.shape_gift_uncheck);
        Utils.loadBdImg(item.getImg(), helper.getView(R.id.gift_item_img));
    }
}
