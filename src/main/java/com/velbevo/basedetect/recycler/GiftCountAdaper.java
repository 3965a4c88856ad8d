/*
 * Binds a list of count labels to rows of item_gift_count and reports taps by adapter position to
 * an optional ClickItemListener. The adapter keeps the caller's list by reference, so after
 * changing that list the caller must call the adapter's notify methods.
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
 * The gift count popup's list: one row per count label; a tap hands its position to the listener.
 */
public class GiftCountAdaper extends RecyclerView.Adapter<GiftCountAdaper.CountHolder> {

    public interface ClickItemListener {
        void onItemClickListener(int position);
    }

    private final Context context;
    private final List<String> list;
    /**
     * This listener may stay null, and taps are then ignored.
     */
    private ClickItemListener clickItemListener;

    public GiftCountAdaper(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    @Override
    public CountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountHolder(LayoutInflater.from(context).inflate(R.layout.item_gift_count, parent, false));
    }

    @Override
    public void onBindViewHolder(final CountHolder holder, int position) {
        holder.count.setText(list.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (clickItemListener != null) {
                // getAdapterPosition is read at tap time instead of capturing position, so the
                // reported index stays correct after items shift. It can be NO_POSITION (-1) while
                // the row is being removed.
                clickItemListener.onItemClickListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class CountHolder extends RecyclerView.ViewHolder {
        final TextView count;

        CountHolder(View itemView) {
            super(itemView);
            // The inflated layout must contain gift_count_text. Otherwise count is null and
            // binding fails.
            count = itemView.findViewById(R.id.gift_count_text);
        }
    }
}
