/*
 * Receives WeChat's answer to a login request. The WeChat SDK parses the launching intent and
 * calls onResp. For a successful SendAuth answer, onResp posts the authorization code on the
 * default EventBus as a ParamModel. Every answer then closes the screen, including cancelled or
 * failed ones and other response types.
 */
package com.velbevo.basedetect.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.ParamModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信授权回调：授权成功后把 code 交给登录页做第三方登录
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.APP_ID_WX), false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current when a running instance receives a later answer.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The code field exists only on SendAuth.Resp, so the type is checked before the cast.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ParamModel paramModel = new ParamModel();
            paramModel.setCode(((SendAuth.Resp) resp).code);
            EventBus.getDefault().post(paramModel);
        }
        // finish is outside the if, so failed and unrelated answers close the screen too.
        finish();
    }
}
