/*
 * Adapter built on BaseRVAdapter that uses the same row layout as MyTodayWorkAdapter. onBindVH
 * fills the four text fields through the holder's chained setters and puts the launcher icon into
 * both image slots. It has no paging and no row striping.
 */
package com.velbevo.basedetect.ui.todayWork;

import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.DetailInfo;

public class TodayWorkAdapter extends BaseRVAdapter<DetailInfo> {

    public TodayWorkAdapter() {
        super(R.layout.item_today_work);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, DetailInfo datas, int position) {
        holder.setText(R.id.work_num,datas.getTaskNum())
                .setText(R.id.work_name,datas.getTaskName())
                .setText(R.id.start_time,datas.getStatTime())
                .setImageDrawable(R.id.work_state,mContext.getResources().getDrawable(R.mipmap.ic_launcher))
                .setText(R.id.end_time,datas.getEndTime())
                .setImageDrawable(R.id.work_operate,mContext.getResources().getDrawable(R.mipmap.ic_launcher));

    }
}
