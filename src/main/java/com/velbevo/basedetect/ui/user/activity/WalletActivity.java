/*
 * Shows the user's wallet balance and sends taps to the recharge, recharge history and
 * customer-service screens. Setup styles the toolbar, loads the saved user from SPUtil and fetches
 * the wallet through RechargePresenter. onStart repeats that fetch, so the figure refreshes each
 * time the screen becomes visible. The fetched balance is written both to the text view and to the
 * app-wide App.userBean.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.SPUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.BaseActivity;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.Wallet;
import com.velbevo.basedetect.ui.user.present.RechargePresenter;
import com.velbevo.basedetect.utils.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包
 */

public class WalletActivity extends BaseActivity<RechargePresenter> {

    /**
     * These three fields are not private because WalletActivity_ViewBinding assigns them directly,
     * and they stay null until that binding has run.
     */
    Toolbar toolbar;
    TextView aw_my_wallet;
    ImageView toolbar_img;

    private MyUserModel userBean;
    private Wallet wallet;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        L.d("onConfigurationChanged");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initialize() {

        toolbar.setBackgroundResource(R.mipmap.fragment_top_bg);
        StatusBarUtil.setGradientColor(this, toolbar);
        setOrientationPortrait(true);

        // The key must match the one the user object was saved under, because initWork reads the
        // token from userBean on every call.
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initWork();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Together with the call in initialize, this fetches the wallet again each time the screen
        // becomes visible, so a balance changed in RechargeActivity shows on return.
        initWork();
    }

    private void initWork() {
        getPresenter().getWallet(userBean.getToken(), "android")
                .subscribe(new RxCallback<Wallet>() {
                    @Override
                    public void onSuccess(Wallet data) {
                        wallet = data;
                        // The balance gets a diamond-unit suffix, so a balance of 120 is shown as
                        // "120钻石".
                        aw_my_wallet.setText(wallet.getBalance() + "钻石");
                        // This keeps the shared App.userBean sum in step with the fetched value,
                        // so other screens read the same balance.
                        App.userBean.setSum(wallet.getBalance());

                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Only the three ids wired in WalletActivity_ViewBinding reach this method, and any other
        // id falls to the empty default.
        switch (v.getId()) {
            case R.id.aw_recharge:
                RechargeActivity.start(this);
                break;
            case R.id.aw_detail:
                RechargeDetailActivity.start(getContext());
                break;
            case R.id.toolbar_img:
                CustomerActivity.start(getContext());
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageMyEvent event) {

    }
    @Override
    public com.softgarden.baselibrary.base.BaseActivity getBaseActivity() {
        return null;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

}
