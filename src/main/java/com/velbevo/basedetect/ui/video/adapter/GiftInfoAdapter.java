/*
 * Shows a list of strings in a RecyclerView, one text row per item.
 */
package com.velbevo.basedetect.ui.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevo.basedetect.R;

import java.util.List;

/**
 * 通话界面的消息列表：礼物与文字消息，一行一条
 */
public class GiftInfoAdapter extends RecyclerView.Adapter<GiftInfoAdapter.ViewHolder> {

    /**
     * setData swaps this list but does not notify the adapter, so callers must call
     * notifyDataSetChanged themselves.
     */
    private List<String> data;
    private final Context context;

    public GiftInfoAdapter(List<String> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binds the raw string; a null entry shows an empty row.
        holder.text.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.item_gift_info_text);
        }
    }
}
