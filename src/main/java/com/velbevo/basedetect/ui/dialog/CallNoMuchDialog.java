package com.velbevo.basedetect.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velbevo.basedetect.R;

public class CallNoMuchDialog extends BaseDialog {

    @BindView(R.id.hint)
    TextView hint;
    String msg;

    public CallNoMuchDialog(Context context,String msg) {
        super(context);
        this.msg = msg;

    }

    /**
     * Only the cancel id has an action here; other ids routed to this method do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                hide();
                break;
        }
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        hint.setText(msg);
    }

    @Override
    public int setRes() {
        return R.layout.dialog_call_nomuch;
    }

    /**
     * msg is reapplied after super.show() so the hint shows it on every display, not only after
     * init.
     */
    @Override
    public void show() {
        super.show();
        hint.setText(msg);
    }
}
