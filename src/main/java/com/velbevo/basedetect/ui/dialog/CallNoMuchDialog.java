/*
 * Dialog that shows a caller-supplied message in the hint view and offers cancel and recharge
 * buttons, whose clicks reach onClick through CallNoMuchDialog_ViewBinding.
 */
package com.velbevo.basedetect.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velbevo.basedetect.R;
import com.velbevo.basedetect.ui.user.activity.RechargeActivity;

public class CallNoMuchDialog extends BaseDialog {

    @BindView(R.id.hint)
    TextView hint;
    String msg;

    public CallNoMuchDialog(Context context,String msg) {
        super(context);
        this.msg = msg;

    }

    /**
     * cancel hides the dialog; cz opens the recharge screen and hides it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                hide();
                break;
            case R.id.cz:
                RechargeActivity.start(getContext());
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
        // This layout must contain views with ids hint, cancel and cz, because the binding class
        // looks up all three as required views.
        return R.layout.dialog_call_nomuch;
    }

    @Override
    public void show() {
        super.show();
        // Applying msg again on every show picks up any change made to the package-visible msg
        // field after init ran.
        hint.setText(msg);
    }
}
