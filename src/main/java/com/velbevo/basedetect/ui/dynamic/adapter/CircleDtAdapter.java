/*
 * Fills each item_nearby card from a Video: nickname, age, title and time as text, plus the image
 * loaded through Glide with rounded corners. A click on the whole card goes to an optional
 * OnItemClickListener. The listener is read from its field when the click happens, so one set
 * after binding still receives later clicks.
 */
package com.velbevo.basedetect.ui.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.Video;
import com.velbevo.basedetect.widget.GlideRoundTransform;

public class CircleDtAdapter extends BaseRVAdapter<Video> {

    /**
     * Stays null until setOnItemClickListener is called, and clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener = null;

    public CircleDtAdapter() {
        super(R.layout.item_nearby);
    }

    public void setOnItemClickListener(CircleDtAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindVH(BaseRVHolder holder, final Video data, final int position) {
        // Putting an empty string in front turns the age into text before the unit suffix is
        // added, so 25 shows as "25" followed by the suffix.
        holder.setText(R.id.circle_tvName,data.getNick())
                .setText(R.id.circle_age,""+data.getAge()+"岁")
                .setText(R.id.circle_content,data.getTitle())
                .setText(R.id.circle_time_text,data.getTime())
        ;
        // The same image shows while loading and when loading fails, and GlideRoundTransform with
        // argument 5 shapes the corners.
        RequestOptions options = new RequestOptions();
        options.transform(new GlideRoundTransform(5));
        options.placeholder(R.mipmap.goods_defaut);
        options.error(R.mipmap.goods_defaut);
        Glide.with(mContext)
                .load(data.getImg())
                .apply(options)
                .into((ImageView) holder.getView(R.id.nearby_img));
        // Each bind sets a new listener on the recycled view, so a click reports this row's data
        // and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, data, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Video data, int position);
    }
}
