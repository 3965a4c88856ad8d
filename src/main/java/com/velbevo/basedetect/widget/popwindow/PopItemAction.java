package com.velbevo.basedetect.widget.popwindow;

/**
 * One row of a PopWindow action sheet: its text, its style and what a tap on it does. A tap
 * closes the sheet first.
 */
public class PopItemAction {
    private final String text;
    private final PopItemStyle style;
    private final OnClickListener listener;

    public PopItemAction(String text, PopItemStyle style, OnClickListener listener) {
        this.text = text;
        this.style = style;
        this.listener = listener;
    }

    /**
     * A row that only closes the sheet, such as 取消.
     */
    public PopItemAction(String text, PopItemStyle style) {
        this(text, style, null);
    }

    String getText() {
        return text;
    }

    PopItemStyle getStyle() {
        return style;
    }

    OnClickListener getListener() {
        return listener;
    }

    public enum PopItemStyle {
        Normal, Cancel
    }

    public interface OnClickListener {
        void onClick();
    }
}
