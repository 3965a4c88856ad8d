// Stand-in for the Android-PickerView options picker (not served): a dialog with one list per level; 确定 reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private int selected1;
    private int selected2;
    private LinearLayout column1;
    private LinearLayout column2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        options = builder;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        items1 = options1Items;
        items2 = options2Items;
        selected1 = 0;
        selected2 = 0;
    }

    public void show() {
        // The picker is shown in a Dialog with a bar of 取消, the title and 确定; the library by
        // default draws its picker as an overlay on the activity's decor view instead.
        final Dialog dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(options.context);
        TextView cancel = barText("取消", Color.BLUE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView title = barText(options.titleText, Color.BLACK);
        TextView submit = barText("确定", Color.BLUE);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (options.listener != null) {
                    // The third index is always 0, and the first two are the rows last tapped,
                    // since this stub has no third level.
                    options.listener.onOptionsSelect(selected1, selected2, 0, v);
                }
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        View divider = new View(options.context);
        divider.setBackgroundColor(options.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));

        LinearLayout columns = new LinearLayout(options.context);
        column1 = addColumn(columns);
        if (items2 != null) {
            column2 = addColumn(columns);
        }
        root.addView(columns, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600));
        fillColumns();
        dialog.setContentView(root);
        dialog.show();
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setPadding(24, 24, 24, 24);
        view.setTextSize(16);
        view.setTextColor(color);
        return view;
    }

    private LinearLayout addColumn(LinearLayout columns) {
        ScrollView scroll = new ScrollView(options.context);
        LinearLayout column = new LinearLayout(options.context);
        column.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(column);
        columns.addView(scroll, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return column;
    }

    /** Lists the first level, and the second level of the selected first item; the selected ones are highlighted. */
    private void fillColumns() {
        fill(column1, items1, selected1, true);
        if (column2 != null) {
            List<T> second = selected1 < items2.size() ? items2.get(selected1) : Collections.<T>emptyList();
            fill(column2, second, selected2, false);
        }
    }

    private void fill(LinearLayout column, List<T> items, int selected, final boolean first) {
        column.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            T item = items.get(i);
            TextView view = new TextView(options.context);
            view.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            view.setTextSize(options.contentTextSize);
            view.setPadding(16, 12, 16, 12);
            // A row is chosen by tapping it, which recolours it and rebuilds both columns; the
            // library instead takes the item centred in a scrolling wheel.
            view.setSelected(i == selected);
            view.setTextColor(i == selected ? options.textColorCenter : Color.GRAY);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (first) {
                        selected1 = index;
                        selected2 = 0;
                    } else {
                        selected2 = index;
                    }
                    fillColumns();
                }
            });
            column.addView(view);
        }
    }
}
