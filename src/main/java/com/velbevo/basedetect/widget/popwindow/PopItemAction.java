/*
 * Holds one entry of a PopWindow menu: its text, whether it is drawn as a normal or a cancel
 * entry, and an optional callback.
 */
package com.velbevo.basedetect.widget.popwindow;

/**
 * 弹出菜单的一项：文字、样式和点击回调
 */
public class PopItemAction {
    public enum PopItemStyle {
        Normal, Cancel
    }

    public interface OnClickListener {
        void onClick();
    }

    final String text;
    final PopItemStyle style;
    final OnClickListener listener;

    /**
     * Without a listener, tapping the entry only closes the window.
     */
    public PopItemAction(String text, PopItemStyle style) {
        this(text, style, null);
    }

    public PopItemAction(String text, PopItemStyle style, OnClickListener listener) {
        this.text = text;
        this.style = style;
        this.listener = listener;
    }
}
