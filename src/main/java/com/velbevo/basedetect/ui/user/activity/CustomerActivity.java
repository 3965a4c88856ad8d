/*
 * Shows the support contact details from the server and sends the user's feedback text. initialize
 * loads the phone, QQ and mailbox through getKfSet into three labels and wires the submit button.
 * submit checks the text field, posts the trimmed text with userAdvice, and clears the field once
 * the server accepts it.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.SetModel;
import com.velbevo.basedetect.ui.user.present.UserPresenter;
import com.velbevo.basedetect.utils.StatusBarUtil;
import com.velbevo.basedetect.utils.StringUtils;

/**
 * 客服中心：客服联系方式和意见反馈
 */
public class CustomerActivity extends BaseActivity<UserPresenter> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomerActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer;
    }

    @Override
    protected void initialize() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundResource(R.drawable.shape_title_bg);
        // Unlike the list screens, this one tints the status bar to the toolbar instead of making
        // the window transparent.
        StatusBarUtil.setGradientColor(this, toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The contact labels keep their layout text until this response arrives; if the request
        // fails they are not filled in.
        getPresenter().getKfSet(App.userBean.getToken(), "android").subscribe(new RxCallback<SetModel>() {
            @Override
            public void onSuccess(SetModel setModel) {
                ((TextView) findViewById(R.id.customer_phone)).setText("客服电话：" + setModel.getKefuPhone());
                ((TextView) findViewById(R.id.customer_qq)).setText("客服QQ：" + setModel.getKefuQQ());
                ((TextView) findViewById(R.id.customer_mail)).setText("客服邮箱：" + setModel.getKefuMailbox());
            }
        });
        findViewById(R.id.customer_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        EditText advice = findViewById(R.id.customer_advice);
        // Input that StringUtils.isBlank rejects gets a toast and no request is sent.
        if (StringUtils.isBlank(advice.getText())) {
            ToastUtil.s("请输入您的意见或建议！");
            return;
        }
        ParamModel paramModel = new ParamModel();
        // The text is trimmed, so leading and trailing whitespace never reach the server.
        paramModel.setContent(advice.getText().toString().trim());
        getPresenter().userAdvice(App.userBean.getToken(), "android", paramModel).subscribe(new RxCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtil.s("提交成功，感谢您的反馈！");
                // The field is cleared only on success, so after a failed submit the text stays
                // for another try.
                advice.setText("");
            }
        });
    }
}
