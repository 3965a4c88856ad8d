/*
 * Checks a phone number by SMS code before letting the user reset a password. A tap on the code
 * button asks SMSSDK to send a code, and a tap on the next button submits the typed code. eh
 * receives SMSSDK results on a background thread and only posts messages to mHandler. The
 * main-thread handler runs the resend countdown, shows failures, and opens ModifyPasswordActivity
 * with the number once the code is verified. onDestroy unregisters eh and clears mHandler so that
 * late results are dropped.
 */
package com.velbevo.basedetect.ui.start;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.ui.start.present.RegistPresenter;
import com.velbevo.basedetect.utils.StatusBarUtil;
import com.velbevo.basedetect.utils.StringUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ForgetPasswordActivity extends BaseActivity<RegistPresenter> {
    /**
     * Number of one-second ticks in the resend countdown; mCount is reset to it after each
     * countdown.
     */
    private static final int TOTAL = 60;
    @BindView(R.id.login_btn_next)
    Button btnNext;
    @BindView(R.id.afp_code_edit)
    EditText afp_code_edit;
    @BindView(R.id.afp_phone)
    EditText afp_phone;
    @BindView(R.id.afp_code)
    TextView afp_code;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in initialize and set to null in onDestroy; handleMessage treats null as a closed
     * screen.
     */
    private Handler mHandler;
    private int mCount = TOTAL;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initialize() {
        // The layout's own button and title text are kept here, unlike the login screen that
        // shares this layout.
        toolbar.setBackgroundResource(R.drawable.shape_title_bg);
        StatusBarUtil.setGradientColor(this, toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This registration must stay paired with the unregister call in onDestroy.
        SMSSDK.registerEventHandler(eh);
        afp_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sending a code is allowed only at 9 or 11 characters; 8 or 10 characters keeps
                // the button disabled.
                if (TextUtils.isEmpty(s) || s.length() != 11 && s.length() != 9) {
                    afp_code.setEnabled(false);
                } else {
                    afp_code.setEnabled(true);
                    afp_code.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Message codes: 0 is a countdown tick, 1 is a verified code, and 2 is a failure whose SMS
        // event is in arg1.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A result that arrives after onDestroy finds the screen gone
                if (mHandler == null) {
                    return;
                }
                switch (msg.what) {
                    case 0: {
                        // Tick trace: going from 60 to 59 shows 59s, and the ticks continue one
                        // second apart down to 1s; the next tick reaches 0 and resets.
                        --mCount;
                        if (mCount > 0) {
                            afp_code.setEnabled(false);
                            afp_code.setTextColor(getResources().getColor(R.color.white));
                            afp_code.setText("重新获取(" + mCount + "s)");
                            if (mHandler != null) {
                                // a second code sent while counting down starts no second countdown
                                mHandler.removeMessages(0);
                                mHandler.sendEmptyMessageDelayed(0, 1000);
                            }
                        } else {
                            // Resets the label, re-enables the button and restores mCount to 60.
                            afp_code.setText("获取验证码");
                            afp_code.setTextColor(getResources().getColor(R.color.white));
                            mCount = TOTAL;
                            if (afp_code != null) {
                                afp_code.setEnabled(true);
                            }
                        }
                        break;
                    }
                    case 1: {
                        //验证成功后，可以进行重置密码的操作
                        ModifyPasswordActivity.start(getActivity(), afp_phone.getText().toString().trim());
                        break;
                    }
                    case 2:{
                        // arg1 separates a failed code request from a rejected code.
                        ToastUtil.s(msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE ? "获取验证码失败" : "验证码输入有误");
                        break;
                    }
                }
            }
        };
    }

    /**
     * Dispatches both bound buttons by view id.
     */
    @OnClick({R.id.login_btn_next, R.id.afp_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn_next: {
                changeEnable();
                break;
            }
            case R.id.afp_code: {
                getCode();
                break;
            }
        }
    }

    /**
     * Rejects only an empty number, shows the error on the field and sends the request with
     * country code 86.
     */
    private void getCode() {
        String phone = afp_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            afp_phone.setError("请输入您的手机号");
            afp_phone.requestFocus();
            return;
        }
        afp_phone.requestFocus();
        SMSSDK.getVerificationCode("86", phone);
    }

    /**
     * 校验输入后提交验证码
     */
    private void changeEnable() {
        // A blank number or a blank code stops the submission with a toast.
        String phone = afp_phone.getText().toString().trim();
        if (StringUtils.isBlank(phone)) {
            ToastUtil.s("请输入您的手机号！");
            return;
        }
        String code = afp_code_edit.getText().toString().trim();
        if (StringUtils.isBlank(code)) {
            ToastUtil.s("请输入验证码！");
            return;
        }
        SMSSDK.submitVerificationCode("86", phone, code);

    }


    @Override
    protected void onDestroy() {
        // eh is unregistered first. All queued messages are then removed, and mHandler is set to
        // null so that handleMessage ignores any message still arriving.
        getWindow().setBackgroundDrawable(null);
        EventBus.getDefault().unregister(this);
        SMSSDK.unregisterEventHandler(eh);
        SMSSDK.unregisterAllEventHandler();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Runs off the main thread and only turns each SMS result into a message for mHandler.
     */
    EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // 此处不可直接处理UI线程，处理后续操作需传到主线程中操作
            // onDestroy may clear mHandler on the main thread meanwhile, so it is read once
            Handler handler = mHandler;
            // A completed event that is neither sending nor submitting a code produces no message.
            if (result == SMSSDK.RESULT_COMPLETE) {
                //回调完成
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    //提交验证码成功
                    final HashMap<String, Object> datas = (HashMap<String, Object>) data;
                    String country = (String) datas.get("country");
                    String mobile = (String) datas.get("phone");
                    if (handler != null) {
                        // The reset screen is given the number typed in the field, not the phone
                        // value from the map.
                        handler.sendEmptyMessage(1);
                    }
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    //获取验证码成功
                    if (handler != null) {
                        handler.sendEmptyMessage(0);
                    }
                }
            } else {
                        if (handler != null) {
                            // Any result that did not complete, whichever event it belongs to, is
                            // reported as message 2.
                            handler.obtainMessage(2, event, 0).sendToTarget();
                        }

            }
        }
    };
}
