/*
 * Picker row of a white label and a ▼ arrow over a list of SpinnearBean entries. setData supplies
 * the entries, setSelectedIndexAndText marks one and shows its name, and getText reads that
 * entry's value back through selectedIndex. PopupListDialog lists the names in data order, so the
 * tapped list position is also the index that gets selected and is then reported to the item
 * listener.
 */
package com.velbevo.basedetect.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velbevo.basedetect.bean.SpinnearBean;
import com.velbevo.basedetect.widget.listener.OnSpinnerClickListener;
import com.velbevo.basedetect.widget.listener.OnSpinnerItemClickListener;

import java.util.ArrayList;

/**
 * A drop-down picker: it shows the selected entry's name, and getText() gives that entry's value.
 * A tap opens the list, or, with setHandedPopup(true), goes to the spinner click listener, which
 * opens it with PopupListDialog().
 */
public class SpinnerViewPop extends LinearLayout {
    private final TextView textView;
    private ArrayList<SpinnearBean> data = new ArrayList<>();
    /**
     * -1 until setSelectedIndexAndText runs; setData does not reset it.
     */
    private int selectedIndex = -1;
    private boolean handedPopup;
    private OnSpinnerClickListener onSpinnerClickListener;
    private OnSpinnerItemClickListener onSpinnerItemClickListener;

    public SpinnerViewPop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        addView(textView);
        TextView arrow = new TextView(context);
        arrow.setText(" ▼");
        arrow.setTextColor(Color.WHITE);
        addView(arrow);
        setOnClickListener(v -> {
            // Without a listener the picker opens its own list even when handedPopup is set.
            if (handedPopup && onSpinnerClickListener != null) {
                onSpinnerClickListener.OnFinished();
            } else {
                PopupListDialog();
            }
        });
    }

    public void setHandedPopup(boolean handedPopup) {
        this.handedPopup = handedPopup;
    }

    public void setData(ArrayList<SpinnearBean> data) {
        // The list is kept as given, not copied, so the caller's later changes show up in the next
        // popup.
        this.data = data;
    }

    public void setSelectedIndexAndText(int index) {
        selectedIndex = index;
        for (int i = 0; i < data.size(); i++) {
            // Updates every bean's selected flag so only the chosen index is marked; an index
            // outside data throws from get.
            data.get(i).setSelectedState(i == index);
        }
        textView.setText(data.get(index).getParaName());
    }

    /** The selected entry's value, "" when none is selected. */
    public String getText() {
        return selectedIndex < 0 ? "" : data.get(selectedIndex).getParaValue();
    }

    public void setOnSpinnerClickListener(OnSpinnerClickListener listener) {
        onSpinnerClickListener = listener;
    }

    public void setOnSpinnerItemClickListener(OnSpinnerItemClickListener listener) {
        onSpinnerItemClickListener = listener;
    }

    /** Opens the list of entry names below the picker; picking one selects it. */
    public void PopupListDialog() {
        ArrayList<String> names = new ArrayList<>();
        for (SpinnearBean bean : data) {
            names.add(bean.getParaName());
        }
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        // simple_list_item_1 shows each name as one text row.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        // Focusable, with a transparent background, so a tap outside closes it.
        final PopupWindow popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            popupWindow.dismiss();
            // Dismissed first, then selected, so the label shows the new name before the item
            // listener runs with the same position.
            setSelectedIndexAndText(position);
            if (onSpinnerItemClickListener != null) {
                onSpinnerItemClickListener.OnFinished(position);
            }
        });
        popupWindow.showAsDropDown(this);
    }
}
