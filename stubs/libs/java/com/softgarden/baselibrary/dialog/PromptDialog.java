// Stand-in for the softgarden base library (not served): a prompt dialog with a title, a message and positive/negative buttons, built in code (ids android:id/title, message, button1 = positive, button2 = negative).
package com.softgarden.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PromptDialog extends Dialog {

    public interface OnButtonClickListener {
        void onButtonClick(PromptDialog dialog, boolean isPositiveClick);
    }

    private final TextView mTitle;
    private final TextView mContent;
    private final Button mNegative;
    private final Button mPositive;
    private OnButtonClickListener mListener;

    public PromptDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        mTitle = new TextView(context);
        mTitle.setId(android.R.id.title);
        mTitle.setTextSize(18);
        mTitle.setVisibility(View.GONE);
        layout.addView(mTitle);
        mContent = new TextView(context);
        mContent.setId(android.R.id.message);
        mContent.setPadding(0, padding, 0, padding);
        mContent.setVisibility(View.GONE);
        layout.addView(mContent);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        mNegative = new Button(context);
        mNegative.setId(android.R.id.button2);
        mNegative.setVisibility(View.GONE);
        mNegative.setOnClickListener(v -> onButton(false));
        buttons.addView(mNegative);
        mPositive = new Button(context);
        mPositive.setId(android.R.id.button1);
        mPositive.setVisibility(View.GONE);
        mPositive.setOnClickListener(v -> onButton(true));
        buttons.addView(mPositive);
        layout.addView(buttons);
        setContentView(layout);
    }

    private void onButton(boolean positive) {
        dismiss();
        if (mListener != null) {
            mListener.onButtonClick(this, positive);
        }
    }

    public PromptDialog setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public PromptDialog setContent(String content) {
        mContent.setText(content);
        mContent.setVisibility(content == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public PromptDialog setPositiveButton(String text) {
        mPositive.setText(text);
        mPositive.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public PromptDialog setNegativeButton(String text) {
        mNegative.setText(text);
        mNegative.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public PromptDialog setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
        return this;
    }
}
