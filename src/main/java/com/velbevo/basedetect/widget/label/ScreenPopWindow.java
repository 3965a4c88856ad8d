/*
 * Popup of tag groups built by build(), which must run before the window is shown. For each
 * FiltrateBean it adds a title and a FlowLayout of tag views, and records those tags in groups,
 * one list per bean in dictList order. Tag taps and the reset button change selection through
 * select, which keeps the selected state and the look in step. The confirm button walks groups to
 * collect the selected tag texts, dismisses the popup, then calls the listener.
 */
package com.velbevo.basedetect.widget.label;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.FiltrateBean;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag picker: each FiltrateBean is a titled group of tags. A tap selects or unselects a tag (in
 * single mode a group keeps one); 确定 hands the selected values over in group order.
 */
public class ScreenPopWindow extends PopupWindow {
    private final Context context;
    private final List<FiltrateBean> dictList;
    private boolean single;
    /**
     * Tag views per bean, parallel to dictList; confirm and reset read it.
     */
    private final List<List<TextView>> groups = new ArrayList<>();
    private OnConfirmClickListener onConfirmClickListener;

    public ScreenPopWindow(Context context, List<FiltrateBean> dictList) {
        super(context);
        this.context = context;
        this.dictList = dictList;
    }

    public ScreenPopWindow setSingle(boolean single) {
        // Read at each tap, so a change affects later taps only; existing selections stay.
        this.single = single;
        return this;
    }

    /**
     * Unselects every tag.
     */
    public ScreenPopWindow reset() {
        for (List<TextView> group : groups) {
            for (TextView tag : group) {
                select(tag, false);
            }
        }
        return this;
    }

    public void build() {
        // Clears the old tags so a second build keeps no stale groups; the content view is
        // replaced too.
        groups.clear();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(24, 24, 24, 24);
        for (FiltrateBean bean : dictList) {
            TextView title = new TextView(context);
            title.setText(bean.getTypeName());
            title.setTextColor(Color.BLACK);
            content.addView(title);
            FlowLayout flow = new FlowLayout(context, null);
            final List<TextView> group = new ArrayList<>();
            for (FiltrateBean.Children child : bean.getChildren()) {
                final TextView tag = new TextView(context);
                // Every tag gets the same id, so a lookup by that id finds only the first.
                tag.setId(R.id.screen_tag);
                // The shown text is child.getValue(), and this text is what confirm returns.
                tag.setText(child.getValue());
                tag.setPadding(20, 10, 20, 10);
                select(tag, false);
                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Worked out before clearing, so in single mode a tap on the selected tag
                        // leaves the group empty: with B selected, a tap on C selects only C, and
                        // a second tap on C selects none.
                        boolean selected = !tag.isSelected();
                        if (single) {
                            for (TextView other : group) {
                                select(other, false);
                            }
                        }
                        select(tag, selected);
                    }
                });
                group.add(tag);
                flow.addView(tag);
            }
            groups.add(group);
            content.addView(flow);
        }
        LinearLayout bar = new LinearLayout(context);
        Button resetButton = new Button(context);
        resetButton.setId(R.id.screen_reset);
        resetButton.setText("重置");
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only unselects; the popup stays open and no listener runs.
                reset();
            }
        });
        Button confirm = new Button(context);
        confirm.setId(R.id.screen_confirm);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> params = new ArrayList<>();
                for (List<TextView> group : groups) {
                    for (TextView tag : group) {
                        if (tag.isSelected()) {
                            // Group order, then tag order within a group; with nothing selected
                            // the listener still gets an empty list.
                            params.add(tag.getText().toString());
                        }
                    }
                }
                dismiss();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(params);
                }
            }
        });
        // Width 0 with weight 1 each, so the two buttons split the bar evenly.
        bar.addView(resetButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(bar);
        // The scroll view lets long tag lists scroll inside the wrap-content height.
        ScrollView scroll = new ScrollView(context);
        scroll.setBackgroundColor(Color.WHITE);
        scroll.addView(content);
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        // Focusable, with a transparent background and outside touches on, so a tap outside or the
        // back key dismisses the popup.
        setOutsideTouchable(true);
    }

    /**
     * Drawn like the follow button: filled when selected, outlined when not.
     */
    private static void select(TextView tag, boolean selected) {
        tag.setSelected(selected);
        tag.setTextColor(tag.getResources().getColor(selected ? R.color.white : R.color.titlecolor));
        tag.setBackgroundResource(selected ? R.drawable.bg_unfocus_btn : R.drawable.bg_focus_btn);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(List<String> params);
    }
}
