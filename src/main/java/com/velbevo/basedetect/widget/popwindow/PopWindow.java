/*
 * Builds a dialog from a list of PopItemAction entries, placed either along the bottom edge
 * (PopUp, the default) or centred (PopAlert). The Builder writes the style and entries into the
 * one PopWindow it created and hands back that same instance. Nothing is laid out until show()
 * runs: it stacks the optional view above one centred text row per entry and sizes the window to
 * full width. Tapping a row closes the dialog first and then runs that entry's callback.
 */
package com.velbevo.basedetect.widget.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的菜单（PopUp）或居中的提示框（PopAlert）；点一项先关闭再执行它的回调
 */
public class PopWindow extends Dialog {
    public enum PopWindowStyle {
        PopUp, PopAlert
    }

    private final List<PopItemAction> actions = new ArrayList<>();
    private PopWindowStyle style = PopWindowStyle.PopUp;
    private View view;

    public PopWindow(Activity activity) {
        super(activity);
        // The title feature has to be requested before any content is set, so it is done here
        // rather than in show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setStyle(PopWindowStyle style) {
        this.style = style;
    }

    /**
     * The content of an alert, shown above the items.
     */
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void show() {
        // The layout is rebuilt from the current actions and view each time show() runs.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (view != null) {
            root.addView(view);
        }
        for (final PopItemAction action : actions) {
            TextView item = new TextView(getContext());
            // All rows share the platform id text1, so rows are told apart by their order, not by
            // their id.
            item.setId(android.R.id.text1);
            item.setText(action.text);
            item.setGravity(Gravity.CENTER);
            // Padding is in pixels: 36 above and below, none at the sides. Rows fill the width
            // because a vertical LinearLayout gives children full width by default.
            item.setPadding(0, 36, 0, 36);
            item.setTextColor(action.style == PopItemAction.PopItemStyle.Cancel ? Color.GRAY : Color.BLACK);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is already closed when the callback runs. An entry with no
                    // listener only closes the window.
                    dismiss();
                    if (action.listener != null) {
                        action.listener.onClick();
                    }
                }
            });
            root.addView(item);
        }
        setContentView(root);
        // The size is set after setContentView: the window is full width and only as tall as its
        // rows.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(style == PopWindowStyle.PopUp ? Gravity.BOTTOM : Gravity.CENTER);
        super.show();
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
            // This adds straight to the private list of the dialog that create() returns, so calls
            // made after create() still change that same dialog.
            popWindow.actions.add(action);
            return this;
        }

        public PopWindow create() {
            return popWindow;
        }
    }
}
