// Stand-in for the softgarden base library (not served): a plain loading dialog (spinner and an optional message), built in code.
package com.softgarden.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    private final TextView mMessage;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xCC000000);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setId(android.R.id.progress);
        layout.addView(progressBar);
        mMessage = new TextView(context);
        mMessage.setId(android.R.id.message);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setVisibility(View.GONE);
        layout.addView(mMessage);
        setContentView(layout);
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setMessage(CharSequence message) {
        mMessage.setText(message);
        mMessage.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
