/*
 * Acts as a ListView adapter that shows one page of a shared DetailInfo list, where index and
 * pagerSize pick the window and row i maps to list entry index * pagerSize + i. Each row shows the
 * task number, name, start time and end time, alternates its background by row parity, and loads
 * the same fixed image into both icons with Glide. A ViewHolder kept in the view tag lets a
 * recycled row skip its findViewById lookups.
 */
package com.velbevo.basedetect.ui.todayWork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.DetailInfo;

import java.util.ArrayList;

public class MyTodayWorkAdapter extends BaseAdapter {

    private Context mContext;
    private int mIndex;
    /**
     * Rows per page; together with mIndex it puts this page's first entry at list position mIndex
     * * mPargerSize.
     */
    private int mPargerSize;
    /**
     * Held by reference through plain assignment, so changes the caller makes to this list show up
     * on the next getView or getCount.
     */
    private ArrayList<DetailInfo> lists;

    public MyTodayWorkAdapter(Context context, ArrayList<DetailInfo> lists, int index, int pagerSize) {
        super();
        mContext = context;
        mIndex = index;
        mPargerSize = pagerSize;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // Returns the full page size while entries remain past this page, otherwise the remainder.
        // Example with 23 entries and page size 10: index 0 and index 1 give 10 each, and index 2
        // gives 23 - 20 = 3. With exactly 20 entries, index 1 gives 20 - 10 = 10.
        return lists.size() > (mIndex + 1) * mPargerSize ? mPargerSize : (lists.size() - mIndex * mPargerSize);
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i + mIndex * mPargerSize);
    }

    @Override
    public long getItemId(int i) {
        // The id is the absolute list position, not the row within the page.
        return i + mIndex * mPargerSize;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_today_work, null);
            holder = new ViewHolder();
            holder.work_item = convertView.findViewById(R.id.work_item);
            holder.work_num = convertView.findViewById(R.id.work_num);
            holder.work_name = convertView.findViewById(R.id.work_name);
            holder.start_time = convertView.findViewById(R.id.start_time);
            holder.end_time = convertView.findViewById(R.id.end_time);
            holder.work_state = convertView.findViewById(R.id.work_state);
            holder.work_operate = convertView.findViewById(R.id.work_operate);
            // The holder is stored as the tag so that a recycled convertView takes the else branch
            // and reuses the child views it already found.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Turns the in-page row into an absolute list index, using the same mapping as getItem.
        int position = mIndex * mPargerSize + i;
        DetailInfo bean = lists.get(position);
        // Odd rows within the page get the dark blue background; even rows have none.
        if (i % 2 == 1) {
            holder.work_item.setBackgroundColor(mContext.getResources().getColor(R.color.dark_blue));
        } else {
            // Resource 0 clears the background; without this, a recycled odd row would keep its
            // dark blue.
            holder.work_item.setBackgroundResource(0);
        }
        holder.work_num.setText(bean.getTaskNum());
        holder.work_name.setText(bean.getTaskName());
        holder.start_time.setText(bean.getStatTime());
        holder.end_time.setText(bean.getEndTime());
        Glide.with(mContext).load(R.mipmap.work_start).into(holder.work_state);
        Glide.with(mContext).load(R.mipmap.work_start).into(holder.work_operate);
        return convertView;
    }

    private static class ViewHolder {
        LinearLayout work_item;
        TextView work_num;
        TextView work_name;
        TextView start_time;
        TextView end_time;
        ImageView work_state;
        ImageView work_operate;
    }
}
