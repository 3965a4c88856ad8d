package com.velbevo.basedetect.wxpay;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.basedetect.R;

/**
 * WeChat pay of a recharge order. WeChat answers wxapi.WXPayEntryActivity.
 */
public class WChatPayService {
    private final Context context;

    public WChatPayService(Context context) {
        this.context = context;
    }

    /**
     * order is the WxRecharge reply: appId, partnerId, prepayId, packageValue, nonceStr,
     * timeStamp and sign. Without WeChat on the phone nothing is sent and a toast says so.
     */
    public void callWxPay(JSONObject order) {
        String appId = context.getString(R.string.APP_ID_WX);
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.s("用户没有安装微信");
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = order.getString("appId");
        req.partnerId = order.getString("partnerId");
        req.prepayId = order.getString("prepayId");
        req.packageValue = order.getString("packageValue");
        req.nonceStr = order.getString("nonceStr");
        req.timeStamp = order.getString("timeStamp");
        req.sign = order.getString("sign");
        api.sendReq(req);
    }
}
