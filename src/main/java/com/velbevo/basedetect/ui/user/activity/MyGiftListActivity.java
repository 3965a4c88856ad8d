/*
 * Lists gift records in two tabs whose state lives in the type field. A tab tap sets type and
 * calls loadData, which marks the matching tab selected and requests getPayList for that type. It
 * shows the result with MyGiftAdapter for received or ExpenseGiftAdapter for sent. Pull-to-refresh
 * reloads whichever tab is current.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.network.RxCallback;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.RefreshActivity;
import com.velbevo.basedetect.bean.GiftPayBean;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.ui.user.adapter.ExpenseGiftAdapter;
import com.velbevo.basedetect.ui.user.adapter.MyGiftAdapter;
import com.velbevo.basedetect.ui.user.present.AttentionPresenter;
import com.velbevo.basedetect.utils.StatusBarUtil;

import java.util.ArrayList;

/**
 * 我的礼物：收到的礼物（type "1"）和送出的礼物（type "2"）两个标签
 */
public class MyGiftListActivity extends RefreshActivity<AttentionPresenter> {
    /**
     * Starts on the received tab; only "1" and "2" are ever assigned.
     */
    private String type = "1";

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyGiftListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gift_list;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void initialize() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundResource(R.drawable.shape_title_bg);
        StatusBarUtil.setGradientColor(this, toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Both tabs use this activity as their click listener, so their taps reach onClick below.
        findViewById(R.id.gift_tab_received).setOnClickListener(this);
        findViewById(R.id.gift_tab_sent).setOnClickListener(this);
        initRefreshLayout();
        initRecyclerView();
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData();
            refreshLayout.finishRefresh(1000);
        });
        // The first load is called directly, without starting a refresh.
        loadData();
    }

    @Override
    public void onClick(View view) {
        // Any view other than the sent tab selects "1", so a click from another view registered
        // with this listener falls back to the received tab.
        type = view.getId() == R.id.gift_tab_sent ? "2" : "1";
        loadData();
    }

    @Override
    public void loadData() {
        // Tab highlighting is set from type before the request, so the selected tab changes at
        // once even while the list still shows the old data.
        findViewById(R.id.gift_tab_received).setSelected("1".equals(type));
        findViewById(R.id.gift_tab_sent).setSelected("2".equals(type));
        // The request's type is captured so the adapter chosen in the callback matches the data
        // asked for, even if the user switches tabs before it returns; a "2" response is always
        // shown with ExpenseGiftAdapter.
        final String shown = type;
        ParamModel paramModel = new ParamModel();
        paramModel.setType(shown);
        getPresenter().getPayList(App.userBean.getToken(), "android", paramModel)
                .subscribe(new RxCallback<ArrayList<GiftPayBean>>() {
                    @Override
                    public void onSuccess(ArrayList<GiftPayBean> list) {
                        // Both adapters are used as BaseRVAdapter<GiftPayBean>, so either one
                        // takes the same list.
                        BaseRVAdapter<GiftPayBean> adapter = "1".equals(shown)
                                ? new MyGiftAdapter() : new ExpenseGiftAdapter();
                        adapter.addData(list);
                        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(adapter);
                        findViewById(R.id.at_no_data).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
