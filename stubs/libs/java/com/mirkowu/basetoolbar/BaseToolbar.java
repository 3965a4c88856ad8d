// Stand-in for mirkowu BaseToolbar (not served): a bar with a centred title, built by its Builder in code (title id android:id/title).
package com.mirkowu.basetoolbar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseToolbar extends FrameLayout {

    private final TextView mTitleView;

    private BaseToolbar(Builder builder) {
        super(builder.context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                builder.context.getResources().getDisplayMetrics());
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setMinimumHeight(height);
        mTitleView = new TextView(builder.context);
        mTitleView.setId(android.R.id.title);
        mTitleView.setText(builder.title);
        mTitleView.setTextColor(builder.titleTextColor);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize);
        mTitleView.setSingleLine(true);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private int titleTextColor = Color.BLACK;
        private int titleTextSize = 18;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder setTitleTextSize(int sizeSp) {
            this.titleTextSize = sizeSp;
            return this;
        }

        /** Colour of the bar's side texts; no caller adds side texts, so only the title is drawn. */
        public Builder setSubTextColor(int color) {
            return this;
        }

        public BaseToolbar build() {
            return new BaseToolbar(this);
        }
    }
}
