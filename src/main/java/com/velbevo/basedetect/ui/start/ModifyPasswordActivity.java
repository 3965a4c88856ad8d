/*
 * Resets a password for a phone number. start() launches the screen with the number, and
 * initialize() reads it back and styles the toolbar. A tap on the confirm button reaches onClick
 * through the view binding's listener. changeEnable then validates both entries in a fixed order,
 * stopping at the first failure with a toast. Valid entries are hashed and sent through
 * RegistPresenter.getPassword, and on success the login screen opens.
 */
package com.velbevo.basedetect.ui.start;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.MD5Util;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.ui.start.present.RegistPresenter;
import com.velbevo.basedetect.utils.StatusBarUtil;
import com.velbevo.basedetect.utils.StringUtils;

/**
 * 通过手机号修改密码
 */
public class ModifyPasswordActivity extends BaseActivity<RegistPresenter> {


    EditText mEditPwd1;
    EditText mEditPwd2;
    Button amp_sure_btn;
    Toolbar toolbar;


    /**
     * Carried in the Intent by start() and read back when the screen is created, so a screen that
     * the system restores after the process was killed still has it.
     */
    private static String mphone;

    public static void start(Context context, String phone) {
        mphone = phone;
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initialize() {
        // toolbar is dereferenced here, so the view binding must already have filled it when
        // initialize() runs.
        mphone = getIntent().getStringExtra("phone");
        toolbar.setBackgroundResource(R.drawable.shape_title_bg);
        StatusBarUtil.setGradientColor(this, toolbar);
        //左边点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only the confirm button's id is handled. Any other id falls through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.amp_sure_btn:
                changeEnable();
                break;
        }
    }

    /**
     * 校验密码并重设密码
     */
    private void changeEnable() {
        // Both entries are trimmed before any check, so surrounding spaces never count toward
        // blankness, format or equality.
        String pwd = mEditPwd1.getText().toString().trim();
        if (StringUtils.isBlank(pwd)) {
            ToastUtil.s("请输入密码！");
            return;
        }

        String pwd2 = mEditPwd2.getText().toString().trim();
        if (StringUtils.isBlank(pwd2)) {
            ToastUtil.s("请输入密码！");
            return;
        }

        // Only the first entry is format-checked. The second must equal it, and the check below
        // enforces that.
        if (!StringUtils.checkPassword(pwd)) {
            ToastUtil.s("输入的密码必须由数字和字母组成！");
            return;
        }

        // For example, "abc123" and " abc123 " pass because both were trimmed. "abc123" and
        // "abc124" clear the earlier checks but stop here with the mismatch toast.
        if (!pwd.equals(pwd2)) {
            ToastUtil.s("两次输入的密码不一致！");
            return;
        }


        ParamModel paramModel = new ParamModel();
        paramModel.setMobile(mphone);
        // Both entries are hashed with MD5Util.ToMD5NOKey before sending, so the ParamModel
        // carries hashes rather than the typed text. Equal inputs give equal hashes.
        paramModel.setPassword(MD5Util.ToMD5NOKey(pwd));
        paramModel.setConfirmPassword(MD5Util.ToMD5NOKey(pwd2));
        getPresenter().getPassword(paramModel).subscribe(new RxCallback<String>() {
            @Override
            public void onSuccess(String key) {
                ToastUtil.s("修改密码成功！");
                // Runs only on success. The login screen is opened from this activity's context.
                LoginActivity.start(getContext());
            }
        });


    }


    @Override
    protected void onDestroy() {
        // Clears the window background drawable before the activity is torn down, so the window no
        // longer holds it.
        getWindow().setBackgroundDrawable(null);
        super.onDestroy();
    }

}
