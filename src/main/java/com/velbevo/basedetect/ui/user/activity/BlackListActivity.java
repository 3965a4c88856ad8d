/*
 * Lists the users the logged-in user has blocked and lets one be unblocked. loadData fetches the
 * list through AttentionPresenter and installs a new BlackAdapter whose row click opens
 * confirmCancel for that row's BlackInfo. Confirming calls cancelBlack, which posts the user id to
 * the server. Only on success does it delete the matching row from the local greenDAO table and
 * reload the list. It reuses the activity_attention layout, so it depends on the same toolbar,
 * toolbar_title, mRecyclerView and at_no_data ids as the follow list.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.RefreshActivity;
import com.velbevo.basedetect.bean.BlackInfo;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.dao.BlackBeanDao;
import com.velbevo.basedetect.ui.user.adapter.BlackAdapter;
import com.velbevo.basedetect.ui.user.present.AttentionPresenter;
import com.velbevo.basedetect.utils.StatusBarUtil;

import java.util.ArrayList;

/**
 * 屏蔽名单：点一行确认后解除屏蔽，并从本地黑名单表中删除该用户
 */
public class BlackListActivity extends RefreshActivity<AttentionPresenter> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BlackListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void initialize() {
        StatusBarUtil.setTransparentForWindow(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundResource(R.drawable.shape_title_bg);
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.toolbar_title)).setText("屏蔽名单");
        initRefreshLayout();
        initRecyclerView();
        // Pull-to-refresh reloads the list; the indicator closes after 1000 ms independent of the
        // response.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData();
            refreshLayout.finishRefresh(1000);
        });
        // The first load runs through the listener above once autoRefresh triggers it.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void loadData() {
        getPresenter().getBlackList(App.userBean.getToken(), "android")
                .subscribe(new RxCallback<ArrayList<BlackInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<BlackInfo> list) {
                        BlackAdapter adapter = new BlackAdapter();
                        adapter.addData(list);
                        // The listener indexes the same list this adapter was filled from, so a
                        // position maps to the BlackInfo shown in that row.
                        adapter.setOnItemClickListener((a, view, position) -> confirmCancel(list.get(position)));
                        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(adapter);
                        findViewById(R.id.at_no_data).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Only a confirmed press reaches cancelBlack; the 取消 button leaves the list unchanged.
     */
    private void confirmCancel(BlackInfo info) {
        new PromptDialog(this)
                .setTitle("解除屏蔽")
                .setContent("确定将 " + info.getNick() + " 移出屏蔽名单吗？")
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .setOnButtonClickListener((dialog, confirm) -> {
                    if (confirm) {
                        cancelBlack(info.getUserId());
                    }
                }).show();
    }

    private void cancelBlack(String userId) {
        ParamModel paramModel = new ParamModel();
        // The server identifies the user to unblock by userID, taken from the tapped row's
        // getUserId.
        paramModel.setUserID(userId);
        getPresenter().cancelBlack(App.userBean.getToken(), "android", paramModel)
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The local delete happens only after the server succeeds, so a failed
                        // request leaves the local table as it was; it runs as a query on BlackId
                        // and does not detach already loaded BlackBean entities from the session.
                        ToastUtil.s(data);
                        // the local table is what the artist page checks before a gift, message or call
                        ((App) getApplication()).getDaoSession().getBlackBeanDao().queryBuilder()
                                .where(BlackBeanDao.Properties.BlackId.eq(userId))
                                .buildDelete().executeDeleteWithoutDetachingEntities();
                        // Reloading rebuilds the adapter from the server's list, dropping the
                        // unblocked user's row.
                        loadData();
                    }
                });
    }
}
