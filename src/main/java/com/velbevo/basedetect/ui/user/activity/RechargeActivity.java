/*
 * Recharge screen that shows the wallet balance and a three-column grid of amounts, and starts a
 * WeChat payment for the chosen amount. initialize loads the saved user from SPUtil under
 * "UseBean" and then calls initWork, which requests the balance and the amount list. Every later
 * request uses that user's token. Clicks reach onClick through the view binding: paying needs the
 * agreement box ticked and one amount selected, then fetches an order from RechargePresenter and
 * hands it to WChatPayService. When an EWxPayResultCodeComplete event arrives, its message is
 * shown and the balance is fetched again.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.SPUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.BaseActivity;
import com.velbevo.basedetect.bean.ChargeInfo;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.Wallet;
import com.velbevo.basedetect.bean.WxRecharge;
import com.velbevo.basedetect.ui.event.EWxPayResultCodeComplete;
import com.velbevo.basedetect.ui.user.adapter.ChargeNumAdapter;
import com.velbevo.basedetect.ui.user.present.RechargePresenter;
import com.velbevo.basedetect.ui.webView.WebViewActivity;
import com.velbevo.basedetect.utils.StatusBarUtil;
import com.velbevo.basedetect.wxpay.WChatPayService;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity<RechargePresenter> {
    Toolbar toolbar;
    CheckBox ar_agree_check;
    RecyclerView recharge_list;
    TextView ar_coin_num;
    ImageView toolbar_img;

    /**
     * Set in initialize and used as the source of the token for every request on this screen.
     */
    private MyUserModel userBean;
    private Wallet wallet;
    //充值金额数据源
    private ArrayList<ChargeInfo> chargelist = new ArrayList<>();
    private ChargeNumAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        L.d("onConfigurationChanged");
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }


    @Override
    public com.softgarden.baselibrary.base.BaseActivity getBaseActivity() {
        return null;
    }


    @Override
    protected void initialize() {
        toolbar.setBackgroundResource(R.mipmap.fragment_top_bg);
        StatusBarUtil.setGradientColor(this, toolbar);
        // Must run before initWork, because every request there reads userBean's token.
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");
        setOrientationPortrait(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initWork();
    }



    /**
     * Re-reading the wallet after payment keeps both the shown balance and App.userBean's sum in
     * line with the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayCommon(EWxPayResultCodeComplete event) {
        //支付完成的回调
        ToastUtils.showLong(event.content);
        initNum();
    }

    private void initNum(){
        getPresenter().getWallet(userBean.getToken(), "android").subscribe(new RxCallback<Wallet>() {
            @Override
            public void onSuccess(Wallet data) {
                wallet = data;
                // The balance is shown with a fixed unit suffix appended; a balance of 120, for
                // example, shows as 120 followed by that suffix.
                ar_coin_num.setText(wallet.getBalance()+"钻石");
                //设置总钻石数量
                App.userBean.setSum(wallet.getBalance());
            }
        });

    }


    /**
     * The balance and the amount list are requested independently, so either may finish first.
     * chargelist stays empty until the amount list succeeds.
     */
    private void initWork() {
        initNum();
        getPresenter().getWalletlist(userBean.getToken(), "android").subscribe(new RxCallback<ArrayList<ChargeInfo>>() {
            @Override
            public void onSuccess(ArrayList<ChargeInfo> charges) {
                chargelist = new ArrayList<>();
                chargelist = charges;
                // Each success builds a new three-column manager and a new adapter, and the whole
                // list is added to that adapter once.
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
                recharge_list.setLayoutManager(layoutManager);
                adapter = new ChargeNumAdapter();
                adapter.addData(chargelist);
                recharge_list.setAdapter(adapter);
                //item选中状态
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Single selection: only the tapped index ends up checked. Tapping
                        // position 2 of four items, for example, leaves false, false, true, false,
                        // and the redraw below shows it.
                        for (int i = 0; i < chargelist.size(); i++) {
                            if(i==position){
                                chargelist.get(i).setCheck(true);
                            }else{
                                chargelist.get(i).setCheck(false);

                            }
                        }
                        // This adapter is the callback's parameter, the same adapter the click
                        // came from.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ar_agreement:
                //协议
                WebViewActivity.start(getActivity(),"用户充值协议","http://app.example/recharge_az1.html");
                break;
            case R.id.ar_pay_btn:
                //支付
                if(ar_agree_check.isChecked()){
                    ParamModel model=new ParamModel();
                    // Takes the first checked item; the item click handler keeps at most one item
                    // checked.
                    for (int i = 0; i < chargelist.size(); i++) {
                        if(chargelist.get(i).isCheck()){
                            model.setAmt(chargelist.get(i).getAmt());
                            break;
                        }
                    }
                    // When no item is checked the loop sets nothing, and this check stops the
                    // request. A blank amount is rejected the same way.
                    if (model.getAmt()==null||model.getAmt().trim().equals("")){
                        ToastUtil.s("请选择充值金额");
                        return;
                    }
                    getPresenter().getRecharge(userBean.getToken(),"android",model).subscribe(new RxCallback<WxRecharge>() {
                        @Override
                        public void onSuccess(WxRecharge wxRecharge) {
                            // The order is turned into a JSON string and parsed back into a JSON
                            // object, the form that callWxPay takes.
                            payService(JSON.toJSONString(wxRecharge));
                        }
                    });

                }else{
                    ToastUtil.s("请勾选充值协议！");
                }

                break;
            case R.id.toolbar_img:
                //客服
                CustomerActivity.start(getContext());
                break;
        }
    }

    /**
     * 微信支付
     */
    private void payService(String orderJson) {
        // A new service is built on this activity for each payment.
        WChatPayService wChatPayService = new WChatPayService(this);
        //调用微信支付
        wChatPayService.callWxPay(JSON.parseObject(orderJson));
    }

    /**
     * The handler body is empty, so events of this type change nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onShowMessageEvent(MessageMyEvent event) {

    }

    @Override
    protected Context getNowContext() {
        return null;
    }
}
