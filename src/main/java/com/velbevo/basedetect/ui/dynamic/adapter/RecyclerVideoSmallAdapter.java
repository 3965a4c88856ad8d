/*
 * Binds VideoModel rows into adapter_video_list cells for a two-column grid. It sets the title,
 * view count and follow count, and shows or hides a masking view based on status "2". The cell
 * height is fixed from the screen width, and each cell gets a 1 dp inner gap that depends on its
 * column.
 */
package com.velbevo.basedetect.ui.dynamic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.VideoModel;

import java.util.List;

public class RecyclerVideoSmallAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    /**
     * One dp in pixels, worked out once when the adapter is built.
     */
    private int dp1 = ConvertUtils.dp2px(1);
    private int margin = 6 * dp1;
    /**
     * Half the screen width, for example 540 px on a 1080 px screen.
     */
    private int itemHeight =  ScreenUtils.getScreenWidth() / 2;
    private int itemWidth ;

    public RecyclerVideoSmallAdapter(List<VideoModel> datas) {
        super(R.layout.adapter_video_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        // The height is itemHeight plus a third of it, so 540 + 180 gives 720 px, while the width
        // wraps its content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, itemHeight + (itemHeight / 3));
        helper.getConvertView().setLayoutParams(params);
        helper.setText(R.id.adapter_video_title, item.getTitle());
        helper.setText(R.id.left_start_number, item.getViewed());
        helper.setText(R.id.left_love_number, item.getFollow_num());
        // getStatus must not be null, because equals is called on it.
        helper.setGone(R.id.videolist_masking,item.getStatus().equals("2"));
        View view = helper.getView(R.id.onclick_bg);
        int dp1 = ConvertUtils.dp2px(1);
        // Padding on the inner edge depending on grid column
        if ((helper.getAdapterPosition() + 1) % 2 == 0) {
            // Positions 1, 3, 5 and so on: (1+1) % 2 is 0, so right-column cells get the gap on
            // their left and top.
            view.setPadding(dp1, dp1, 0, 0);
        } else {
            // Positions 0, 2, 4 and so on are the left column and get the gap on their right and
            // top.
            view.setPadding(0, dp1, dp1, 0);
        }
    }
}
