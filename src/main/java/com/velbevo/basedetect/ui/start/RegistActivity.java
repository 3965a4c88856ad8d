/*
 * Registration in two phases, driven by the SMS SDK. The code button asks for a verification code
 * for the phone number. The register button validates the inputs and submits the typed code. Both
 * results arrive in the EventHandler eh, which forwards them to mHandler as message 0 for a sent
 * code, 1 for a verified code, or 2 for a failure with the event in arg1. Message 1 starts
 * doRegist, which sends the phone number and the hashed password to the server.
 */
package com.velbevo.basedetect.ui.start;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.MD5Util;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.UserBean;
import com.velbevo.basedetect.ui.start.present.RegistPresenter;
import com.velbevo.basedetect.utils.StatusBarUtil;
import com.velbevo.basedetect.utils.StringUtils;

/**
 * 注册：短信验证码校验通过后提交注册
 */
public class RegistActivity extends BaseActivity<RegistPresenter> {
    private EditText editPhone;
    private EditText editCode;
    private EditText editPwd1;
    private EditText editPwd2;
    private TextView registSms;
    /**
     * Created in initialize and set to null in onDestroy; both handleMessage and eh treat null as
     * "screen gone".
     */
    private Handler mHandler;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegistActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initialize() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundResource(R.drawable.shape_title_bg);
        StatusBarUtil.setGradientColor(this, toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        editPhone = findViewById(R.id.edit_phone);
        editCode = findViewById(R.id.edit_code);
        editPwd1 = findViewById(R.id.edit_pwd1);
        editPwd2 = findViewById(R.id.edit_pwd2);
        registSms = findViewById(R.id.regist_sms);
        registSms.setOnClickListener(v -> getCode());
        findViewById(R.id.btn_register).setOnClickListener(v -> changeEnable());
        // A Handler built without a looper binds to the creating thread, here the main thread, so
        // messages posted from afterEvent are handled on the main thread and may touch views.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A result that arrives after onDestroy finds the screen gone
                if (mHandler == null) {
                    return;
                }
                if (msg.what == 0) {
                    registSms.setText("验证码已发送");
                } else if (msg.what == 1) {
                    doRegist();
                } else {
                    // Message 2 carries the failed event in arg1: a failed code request shows the
                    // first text, and any other failed event, such as a wrong submitted code,
                    // shows the second.
                    ToastUtil.s(msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE ? "获取验证码失败" : "验证码输入有误");
                }
            }
        };
        // Registered after mHandler exists, so forwarded results have a target; onDestroy
        // unregisters it.
        SMSSDK.registerEventHandler(eh);
    }

    private void getCode() {
        String phone = editPhone.getText().toString().trim();
        // A blank number sets an error on the field and requests nothing.
        if (StringUtils.isBlank(phone)) {
            editPhone.setError("请输入您的手机号");
            return;
        }
        // The first argument is the country code sent with the number; the outcome comes back
        // through eh.
        SMSSDK.getVerificationCode("86", phone);
    }

    /**
     * Checks run in order and stop at the first failure: phone, code, password present, the
     * password passing StringUtils.checkPassword, then the password matching the second field. For
     * example, a filled phone with an empty code shows only the code toast.
     */
    private void changeEnable() {
        String phone = editPhone.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        String pwd = editPwd1.getText().toString().trim();
        if (StringUtils.isBlank(phone)) {
            ToastUtil.s("请输入您的手机号！");
            return;
        }
        if (StringUtils.isBlank(code)) {
            ToastUtil.s("请输入验证码！");
            return;
        }
        if (StringUtils.isBlank(pwd)) {
            ToastUtil.s("请输入密码！");
            return;
        }
        if (!StringUtils.checkPassword(pwd)) {
            ToastUtil.s("输入的密码必须由数字和字母组成！");
            return;
        }
        if (!pwd.equals(editPwd2.getText().toString().trim())) {
            ToastUtil.s("两次输入的密码不一致！");
            return;
        }
        // Nothing is registered here; registration waits for the SDK to confirm the code through
        // eh and message 1.
        SMSSDK.submitVerificationCode("86", phone, code);
    }

    /**
     * Reads the fields again when message 1 arrives, so any edits made after pressing register are
     * what gets sent.
     */
    private void doRegist() {
        ParamModel paramModel = new ParamModel();
        paramModel.setMobile(editPhone.getText().toString().trim());
        // Only the first password field is sent, hashed with MD5Util.ToMD5NOKey; changeEnable has
        // already required both fields to match.
        paramModel.setPassword(MD5Util.ToMD5NOKey(editPwd1.getText().toString().trim()));
        getPresenter().getRegist(paramModel).subscribe(new RxCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                ToastUtil.s("注册成功！");
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        SMSSDK.unregisterEventHandler(eh);
        if (mHandler != null) {
            // Drops queued messages, so a pending message 1 cannot start doRegist after the screen
            // is destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // onDestroy may clear mHandler on the main thread meanwhile, so it is read once
            Handler handler = mHandler;
            if (handler == null) {
                return;
            }
            // Any result that is not complete becomes message 2, whatever the event; a completed
            // event other than the two handled below sends nothing.
            if (result != SMSSDK.RESULT_COMPLETE) {
                handler.obtainMessage(2, event, 0).sendToTarget();
            } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                handler.sendEmptyMessage(1);
            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                handler.sendEmptyMessage(0);
            }
        }
    };
}
