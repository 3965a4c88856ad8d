/*
 * Shows each string of the given list as one row of item_gift_count, with no click handling, using
 * the same layout and view id as GiftCountAdaper. The list is held by reference, so changes made
 * by its owner need a notify call before they appear.
 */
package com.velbevo.basedetect.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevo.basedetect.R;

import java.util.List;

/**
 * The gift dialog's row of gift counts ("520(爱之箭)"), shown only.
 */
public class RecyclerGiftCount extends RecyclerView.Adapter<RecyclerGiftCount.CountHolder> {
    private final Context context;
    private final List<String> list;

    public RecyclerGiftCount(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountHolder(LayoutInflater.from(context).inflate(R.layout.item_gift_count, parent, false));
    }

    @Override
    public void onBindViewHolder(CountHolder holder, int position) {
        // Each bind only sets the text, so recycled rows need no other reset.
        holder.count.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class CountHolder extends RecyclerView.ViewHolder {
        final TextView count;

        CountHolder(View itemView) {
            super(itemView);
            count = itemView.findViewById(R.id.gift_count_text);
        }
    }
}
