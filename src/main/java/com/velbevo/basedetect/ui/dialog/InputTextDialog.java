/*
 * Builds a bottom-anchored, full-width input dialog on BaseDialog, with a transparent background
 * and the soft keyboard shown on open. Tapping send passes the current text to the listener, even
 * when it is empty. The dialog neither clears the field nor closes itself.
 */
package com.velbevo.basedetect.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevo.basedetect.R;

/**
 * 通话中的文字输入框：点击发送把输入内容交给 SendMsgListener
 */
public class InputTextDialog extends BaseDialog {

    public interface SendMsgListener {
        void onSendMsgListener(String msg);
    }

    EditText mChatInput;
    LinearLayout mLiveChatEdit;
    TextView send;

    private SendMsgListener sendMsgListener;

    public InputTextDialog(Context context) {
        super(context);
    }

    @Override
    public int setRes() {
        return R.layout.dialog_input_text;
    }

    @Override
    public void init() {
        setTrans();
        // These window settings are applied in init, after the content view exists.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on send does nothing.
                if (sendMsgListener != null) {
                    sendMsgListener.onSendMsgListener(mChatInput.getText().toString());
                }
            }
        });
    }

    public void setSendMsgListener(SendMsgListener sendMsgListener) {
        this.sendMsgListener = sendMsgListener;
    }
}
