package com.velbevo.basedetect.widget.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevo.basedetect.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet over the screen: PopUp lists its item actions at the bottom (the Cancel one apart, last),
 * PopAlert shows a given view in the middle.
 */
public class PopWindow {
    private final Dialog dialog;
    private PopWindowStyle style = PopWindowStyle.PopUp;
    private View view;
    private final List<PopItemAction> actions = new ArrayList<>();

    public PopWindow(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void setStyle(PopWindowStyle style) {
        this.style = style;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void show() {
        LinearLayout root = new LinearLayout(dialog.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (view != null) {
            root.addView(view);
        }
        PopItemAction cancel = null;
        for (PopItemAction action : actions) {
            if (action.getStyle() == PopItemAction.PopItemStyle.Cancel) {
                cancel = action;
            } else {
                root.addView(item(action, Color.BLACK));
            }
        }
        if (cancel != null) {
            root.addView(item(cancel, Color.GRAY));
        }
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (style == PopWindowStyle.PopUp) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private TextView item(final PopItemAction action, int color) {
        TextView item = new TextView(dialog.getContext());
        item.setId(R.id.pop_item);
        item.setText(action.getText());
        item.setTextColor(color);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 36, 0, 36);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (action.getListener() != null) {
                    action.getListener().onClick();
                }
            }
        });
        return item;
    }

    public enum PopWindowStyle {
        PopUp, PopAlert
    }

    public static class Builder {
        private final PopWindow popWindow;

        public Builder(Activity activity) {
            popWindow = new PopWindow(activity);
        }

        public Builder setStyle(PopWindowStyle style) {
            popWindow.setStyle(style);
            return this;
        }

        public Builder addItemAction(PopItemAction action) {
            popWindow.actions.add(action);
            return this;
        }

        public PopWindow create() {
            return popWindow;
        }
    }
}
