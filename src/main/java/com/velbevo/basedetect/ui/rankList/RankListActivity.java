/*
 * A portrait-locked two-tab ranking screen. initialize sets the status bar background and
 * registers with EventBus, then initTitle builds a day-ranking and an overall-ranking fragment and
 * feeds them through FragAdapter into a ViewPager that a QMUITabSegment follows. The pager,
 * segment and back image fields are filled by RankListActivity_ViewBinding, which routes the back
 * image's clicks to onClick to finish the activity. The EventBus registration is undone in
 * onDestroy.
 */
package com.velbevo.basedetect.ui.rankList;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.softgarden.baselibrary.base.BaseFragment;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.base.ToolbarActivity;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.ui.host.ProcessPresenter;
import com.velbevo.basedetect.ui.rankList.adapter.FragAdapter;
import com.velbevo.basedetect.ui.rankList.fragment.AllRankFragment;
import com.velbevo.basedetect.ui.rankList.fragment.DayRankFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :  榜单
 */
public class RankListActivity extends ToolbarActivity<ProcessPresenter> {
    ImageView rank_back;
    QMUITabSegment tabLayout;
    QMUIViewPager viewPager;

    private ArrayList<BaseFragment> fragments;
    private List<String> titleList;
    private FragAdapter mFragAdapter;
    /**
     * Starts this activity with a plain explicit Intent that carries no extras.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, RankListActivity.class));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        L.d("onConfigurationChanged");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initialize() {
        changeStatusBar(R.drawable.shape_title_bg);
        EventBus.getDefault().register(this);
        setOrientationPortrait(true);

        // initTitle reads viewPager and tabLayout, so they must already be bound or it throws
        // NullPointerException.
        initTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reached through the debounced listener that the binding class puts on rank_back; any other
     * id falls through with no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rank_back:
                finish();
                break;
        }
    }

    /**
     * Fragments and titles are added in matching order, so page 0 is the day list titled "日榜" and
     * page 1 the overall list titled "总榜"; the adapter and its title list are in place before
     * setupWithViewPager, because with true as the second argument the segment takes its tab
     * titles from the pager's adapter.
     */
    private void initTitle() {
        fragments = new ArrayList<>();

        //新建一个Fragment放到fragment集合中
        DayRankFragment dayRankFragment = DayRankFragment.newInstance();
        AllRankFragment allRankFragment = AllRankFragment.newInstance();
        fragments.add(dayRankFragment);
        fragments.add(allRankFragment);
        titleList =  new ArrayList<>();
        titleList.add("日榜");
        titleList.add("总榜");
        // With a limit of 1 and only two pages, both fragments stay created while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(1);
        mFragAdapter = new FragAdapter(getSupportFragmentManager(), fragments);
        mFragAdapter.setTitleList(titleList);
        viewPager.setAdapter(mFragAdapter);
        tabLayout.setTabTextSize(getResources().getDimensionPixelSize(R.dimen.title_text_size));
        // Selected and normal colours are both white, so the current tab is marked only by the
        // indicator enabled below.
        tabLayout.setDefaultSelectedColor(getResources().getColor(R.color.white));
        tabLayout.setDefaultNormalColor(getResources().getColor(R.color.white));
        tabLayout.setupWithViewPager(viewPager,true, false);
        // The screen opens on the day list.
        viewPager.setCurrentItem(0);
        tabLayout.setHasIndicator(true);
    }



    /**
     * The body is empty, so MessageMyEvent posts have no effect on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageMyEvent event) {

    }

    /**
     * Both buttons run the same listener body, since isPositive is never checked.
     */
    private void showPromptDialog() {
        new PromptDialog(this)
                .setTitle("标题")
                .setContent("内容")
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(PromptDialog dialog, boolean isPositive) {
                        ToastUtil.s("dianji");
                    }
                })
                .show();
    }

    /**
     * Returns null rather than the passed builder.
     */
    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }
}
