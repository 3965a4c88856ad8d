/*
 * Wraps a PopupWindow around a content view built through PopupWindowBuilder: setView, then
 * create, which measures the view and configures the window; showAsDropDown and dissmiss then act
 * on that window.
 */
package com.velbevo.basedetect.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup around a content view, closed by a tap outside it. getHeight() is the content's height
 * as measured when the popup was built.
 */
public class CustomPopWindow {
    private final View contentView;
    private final PopupWindow popupWindow;

    private CustomPopWindow(View contentView) {
        this.contentView = contentView;
        // The raw UNSPECIFIED value sets no size limit, so the measured height is the content's
        // natural height and is known before the popup is shown, e.g. for computing yOff.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public int getHeight() {
        return contentView.getMeasuredHeight();
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private View contentView;

        /**
         * The context is not used.
         */
        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public CustomPopWindow create() {
            // setView must come first; with no view the measure call in the constructor fails on
            // null.
            return new CustomPopWindow(contentView);
        }
    }
}
