/*
 * Lists today's updates through a BaseAdapter. setData swaps in a list and notifies, and getCount
 * reports zero until a list is set. getView inflates item_today_notice only when no recycled row
 * is given, caching its child views in a ViewHolder stored as the row's tag. It then fills in the
 * name, folder path, formatted publish time and creator, sets a fixed "查看" action label and puts a
 * dark stripe on odd rows.
 */
package com.velbevo.basedetect.ui.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.NoticeInfo;
import com.velbevo.basedetect.utils.DateUtil;

import java.util.ArrayList;

/**
 * 今日更新adapter
 */

public class NoticeAdapter extends BaseAdapter {

    private Context mContext;
    private int mIndex;
    // 一页多少
    private int mPargerSize;
    private ArrayList<NoticeInfo.RowsBean> lists;

    public NoticeAdapter(Context context, int pargerSize) {
        this.mContext = context;
        this.mPargerSize = pargerSize;
    }

    public void setData(ArrayList<NoticeInfo.RowsBean> data) {
        // The caller's list is kept by reference, not copied.
        this.lists = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no bounds or null check, so the position must lie in the range below getCount.
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent ignores the item root's layout_* attributes.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_today_notice, null);
            holder = new ViewHolder();

            holder.notice_item = convertView.findViewById(R.id.notice_item);
            holder.notice_name = convertView.findViewById(R.id.notice_name);
            holder.notice_type = convertView.findViewById(R.id.notice_type);
            holder.publish_time = convertView.findViewById(R.id.publish_time);
            holder.notice_person = convertView.findViewById(R.id.notice_person);
            holder.notice_state = convertView.findViewById(R.id.notice_state);
            holder.notice_operate = convertView.findViewById(R.id.notice_operate);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NoticeInfo.RowsBean bean = lists.get(position);
        // Rows 1, 3, 5 and so on get dark_blue. Even rows clear the background explicitly, because
        // a recycled view may still carry the stripe from an odd row.
        if (position % 2 == 1) {
            holder.notice_item.setBackgroundColor(mContext.getResources().getColor(R.color.dark_blue));
        } else {
            holder.notice_item.setBackgroundResource(0);
        }
        holder.notice_name.setText(bean.getName());
        // Null fields are written as empty text, so a recycled row never shows the previous item's
        // value.
        if (bean.getFileFolderPath() != null) {
            holder.notice_type.setText(bean.getFileFolderPath());
        } else {
            holder.notice_type.setText("");
        }
        // DateUtil turns publishDate into a string of the form year-month-day hour:minute:second.
        holder.publish_time.setText(DateUtil.getDataStr(bean.getPublishDate(), "yyyy-MM-dd HH:mm:ss"));
        if (bean.getCreatedName() != null) {
            holder.notice_person.setText(bean.getCreatedName());
        } else {
            holder.notice_person.setText("");
        }
        if (bean.getCreatedName() != null) {
            holder.notice_state.setText(bean.getCreatedName());
        } else {
            holder.notice_state.setText("");
        }
        holder.notice_operate.setText("查看");

        return convertView;
    }

    private static class ViewHolder {
        LinearLayout notice_item;
        TextView notice_name, notice_type, publish_time;
        TextView notice_person, notice_state, notice_operate;
    }
}
