/*
 * Walks the wallet of the account holding 500 diamonds. A recharge first fails for lack of an
 * amount, then for lack of the agreement tick, then creates an order that the server keeps unpaid
 * until Payments.markPaid credits it. The payment SDK's callback is driven by building its entry
 * activity and handing it a cancelled response.
 */
package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.softgarden.baselibrary.utils.SPUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.ui.user.activity.RechargeActivity;
import com.velbevo.basedetect.ui.user.activity.RechargeDetailActivity;
import com.velbevo.basedetect.wxapi.WXPayEntryActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Payments;

/** Job 28: wallet, recharge through WeChat pay (no WeChat here: the order stays unpaid), recharge history. */
public class WalletTest extends AppCase {

    @Test
    public void rechargeStaysUnpaidUntilThePaymentArrives() throws Exception {
        logIn("13800000001");
        String shown = say("tap main_tab_user", "tap ll_wallet", "show");
        assertTrue(shown, shown.contains("500钻石"));
        // the amounts do not load (a stale session): pay asks for an amount
        MyUserModel user = (MyUserModel) SPUtil.getSerializableObject("UseBean");
        ReflectionHelpers.setField(user, "token", "stale");
        SPUtil.putSerializableObject("UseBean", user);
        say("tap aw_recharge", "tap ar_agree_check");
        ReflectionHelpers.setField(user, "token", App.userBean.getToken());
        SPUtil.putSerializableObject("UseBean", user);
        // No amount was loaded, so pay stops at the amount check.
        assertTrue(say("tap ar_pay_btn").contains("toast: 请选择充值金额"));
        // Reopening the screen loads the amounts with the good token.
        say("back", "tap aw_recharge");
        assertEquals(RechargeActivity.class, screen());
        assertTrue(say("tap cni_zs_num", "tap ar_pay_btn").contains("toast: 请勾选充值协议！"));
        // With an amount and the agreement in place, the order is created and the app then finds
        // no payment app installed, so exactly one order exists.
        assertTrue(say("tap ar_agree_check", "tap ar_pay_btn").contains("toast: 用户没有安装微信"));
        List<String> orders = Payments.orderIds(server);
        assertEquals(1, orders.size());
        // WeChat comes back to the app's own pay screen: the user cancelled
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        ActivityController<WXPayEntryActivity> pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        pay.get().onResp(cancelled);
        // The callback activity is taken through its full lifecycle and closed.
        pay.pause().stop().destroy();
        assertTrue(say("wait 500").contains("toast: 支付已取消"));
        assertTrue(say("back", "show").contains("500钻石"));

        assertTrue(say("tap aw_detail", "show").contains("暂无数据"));
        // Crediting the order adds its 60 diamonds: 500 + 60 = 560.
        Payments.markPaid(server, orders.get(0));
        shown = say("pull mRefreshLayout", "show");
        // Pulling to refresh loads the new record in place of the empty-list text.
        assertTrue(shown, shown.contains("\"60\"") && !shown.contains("暂无数据"));
        // Reopening the recharge screen and going back makes the wallet show the new balance.
        say("back", "tap aw_recharge", "back");
        assertTrue(say("show").contains("560钻石"));
        shown = say("tap aw_detail", "show");
        assertEquals(RechargeDetailActivity.class, screen());
        assertTrue(shown, shown.contains("\"充值\"") && shown.contains("\"60\"") && shown.contains("余额 560"));
    }
}
