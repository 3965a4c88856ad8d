/*
 * Receives the result of a WeChat pay request and posts it on the default EventBus as an
 * EWxPayResultCodeComplete event. The event carries the raw error code and a status text. The SDK
 * passes the launching intent to onResp. The screen finishes after each response, and also
 * straight away when the SDK does not handle the intent it was started with.
 */
package com.velbevo.basedetect.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.ui.event.EWxPayResultCodeComplete;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the result of a pay request; the result goes out as
 * EWxPayResultCodeComplete (0 paid, -1 failed, -2 cancelled) and the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.APP_ID_WX));
        // handleIntent returns false when the intent is not a WeChat callback, and then no answer
        // will come.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A later answer sent to the running screen goes through the same handler. Its return
        // value is not checked here.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses produce an event. Any other type still closes the screen below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EWxPayResultCodeComplete event = new EWxPayResultCodeComplete();
            event.WxPayResultCode = resp.errCode;
            // ERR_OK (0) gives the success text and ERR_USER_CANCEL (-2) gives the cancelled text.
            // Any other code, -1 included, gives the failure text. Subscribers get both the code
            // and the text.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                event.content = "支付成功";
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                event.content = "支付已取消";
            } else {
                event.content = "支付失败";
            }
            EventBus.getDefault().post(event);
        }
        finish();
    }
}
