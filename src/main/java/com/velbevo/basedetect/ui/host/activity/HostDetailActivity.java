/*
 * Shows another user's profile page for the id passed to start, and lets the viewer follow,
 * message, call, gift, report, block or share. initialize reads that id and the stored login
 * model, then getData fetches the artist; its success fills the header, opens the IM conversation,
 * builds the banner and the two tabs, and schedules a popup. onClick sends every button tap
 * through a self check, then for gift, message and calls a local blacklist check through isBlack
 * and the shared state flag, and then opens the dialog, chat or callVideo. callVideo asks the
 * server for line status and balance, sends an IM call invitation, looks up the callee's profile
 * and starts PlayerCallActivity. A gift chosen in GiftBottomDialog comes back as a
 * MessageGiftEvent, which is paid for on the server and then sent as a custom IM message.
 */
package com.velbevo.basedetect.ui.host.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.softgarden.baselibrary.base.BaseFragment;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.SPUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.AllPresenter;
import com.velbevo.basedetect.base.BaseActivity;
import com.velbevo.basedetect.bean.ArtistInfo;
import com.velbevo.basedetect.bean.MessageGiftEvent;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.MessageRefreshGz;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.VideoInfo;
import com.velbevo.basedetect.bean.Wallet;
import com.velbevo.basedetect.bean.custommsg.CustomMsgPrivateGift;
import com.velbevo.basedetect.dao.BlackBeanDao;
import com.velbevo.basedetect.dao.DaoSession;
import com.velbevo.basedetect.dao.GiftBeanDao;
import com.velbevo.basedetect.dao.bean.BlackBean;
import com.velbevo.basedetect.dao.bean.GiftBean;
import com.velbevo.basedetect.ui.common.Common;
import com.velbevo.basedetect.ui.dynamic.fragment.MyDynamicFragment;
import com.velbevo.basedetect.ui.host.fragment.PersonDataFragment;
import com.velbevo.basedetect.ui.im.IMHelp;
import com.velbevo.basedetect.ui.rankList.GuardianListActivity;
import com.velbevo.basedetect.ui.rankList.RankListActivity;
import com.velbevo.basedetect.ui.rankList.adapter.FragAdapter;
import com.velbevo.basedetect.ui.user.activity.RechargeActivity;
import com.velbevo.basedetect.ui.video.activity.PlayerCallActivity;
import com.velbevo.basedetect.utils.StatusBarUtil;
import com.velbevo.basedetect.utils.Util;
import com.velbevo.basedetect.widget.GiftBottomDialog;
import com.velbevo.basedetect.widget.MyScrollView;
import com.velbevo.basedetect.widget.ShowMessagePop;
import com.velbevo.basedetect.widget.popwindow.PopItemAction;
import com.velbevo.basedetect.widget.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Network work goes through getPresenter(); each call returns something subscribed with an
 * RxCallback, and the results are handled in its onSuccess, or in onError where that is
 * overridden.
 */
public class HostDetailActivity extends BaseActivity<AllPresenter> {
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    ImageView ahd_gift;

    /**
     * Loaded in initialize from SPUtil under "UseBean"; its token authorizes getArtistInfo,
     * getList and getVideoInfo, while follow, block and gift calls use App.userBean's token.
     */
    private MyUserModel userBean;

    /**
     * Stores the target user's id under the "id" extra, the key initialize reads back into userId.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, HostDetailActivity.class);
        intent.putExtra("id", userId);
        context.startActivity(intent);
    }

    Toolbar mToolbar;
    /**
     * Follow button; its look is set from conStatus in initWork and getMyData, and switched
     * straight away by the follow and unfollow success handlers in onClick.
     */
    TextView host_attention;
    TextView ahd_nick;
    TextView ahd_freightBasis;
    TextView ahd_old;
    TextView ahd_charmLevel;
    TextView ahd_city;
    TextView ahd_fans;
    TextView ahd_gift_num;
    TextView ahd_charmValue;
    TextView ahd_status;
    LinearLayout ahd_voice;
    /**
     * Besides starting video calls, this view is the anchor passed to ShowMessagePop in
     * useHandler.
     */
    LinearLayout ahd_video;
    LinearLayout ahd_message;
    ConvenientBanner convenientBanner;
    QMUITabSegment tabLayout;
    QMUIViewPager viewPager;
    MyScrollView scrollView;
    LinearLayout list_ranking, list_guardian;
    /**
     * Toolbar title; the scroll listener leaves it empty until the page is scrolled past
     * bannerHeight.
     */
    TextView detail_title;

    /**
     * Share thumbnails are scaled to THUMB_SIZE x THUMB_SIZE pixels before being converted to
     * bytes.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Read by share and myShare as the request scene; no code in this class reassigns it.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    /**
     * Scroll distance over which the toolbar fades in, computed once in initialize.
     */
    private int bannerHeight;
    private Handler handler;

    private String targetUserId;
    /**
     * Gift list handed to GiftBottomDialog; filled from the local GiftBeanDao or, when that is
     * empty, from the server in getData.
     */
    private ArrayList<GiftBean> list;
    private GiftBeanDao giftBeanDao;
    private GiftBottomDialog giftBottomDialog;

    private ArrayList<String> arrayList;
    private List<String> titleList;
    private ArrayList<BaseFragment> fragments;
    /**
     * Stays true unless getData finds one rotation image or fewer; initBanner uses it for both
     * looping and the page dots.
     */
    private boolean mCanLoop = true;
    /**
     * Null until getArtistInfo succeeds; getMyData replaces it after each follow change, and
     * onClick, the scroll listener and the gift handler read it.
     */
    private ArtistInfo artistInfo;
    /**
     * Id of the profile owner, taken from the "id" intent extra; used for every request, the IM
     * conversation and the blacklist lookup.
     */
    private String userId;
    /**
     * C2C conversation with userId, assigned in initWork and used to send gift messages.
     */
    private TIMConversation conversation;
    LinearLayout imageBack, imageMore;
    private FragAdapter mFragAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host_detail;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    public com.softgarden.baselibrary.base.BaseActivity getBaseActivity() {
        return null;
    }

    @Override
    protected void initView() {
        // Makes the window transparent so the banner can draw under the status bar, which is why
        // bannerHeight subtracts the status bar height.
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only logs the change; nothing on the page is rebuilt here.
        super.onConfigurationChanged(newConfig);
        L.d("onConfigurationChanged");
    }

    @Override
    protected void initialize() {
        api = WXAPIFactory.createWXAPI(getContext(), getString(R.string.APP_ID_WX), false);
        setOrientationPortrait(false);
        userId = getIntent().getStringExtra("id");
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");
        // getData returns at once; the artist fields arrive later in its callback, so the code
        // below cannot rely on artistInfo.
        getData();
        ViewGroup.LayoutParams bannerLayoutParams = convenientBanner.getLayoutParams();
        ViewGroup.LayoutParams toolbarLayoutParams = mToolbar.getLayoutParams();
        // Uses the heights declared in the layout params: a 600 px banner, a 150 px toolbar and a
        // 60 px status bar give 600 - 150 - 60 = 390.
        bannerHeight = bannerLayoutParams.height - toolbarLayoutParams.height - ImmersionBar.getStatusBarHeight(getActivity());
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            private int totalDy = 0;

            @Override
            public void onScroll(int dy) {
                // totalDy is replaced, not summed, so the fade depends only on the latest dy value
                // the listener reports.
                totalDy = dy;
                if (totalDy <= bannerHeight) {
                    // With bannerHeight 390, a scroll of 195 gives 0.5 and blends halfway from
                    // fully transparent toward R.color.titlecolor. Past bannerHeight the toolbar
                    // takes R.color.titlecolor in full and shows the nickname.
                    float percent = (float) totalDy / bannerHeight;
                    mToolbar.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(getContext(), R.color.titlecolor), percent));
                    detail_title.setText("");
                } else {
                    // A blend ratio of 1 yields R.color.titlecolor itself, so the toolbar stays
                    // fully coloured however far the page scrolls.
                    mToolbar.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(getContext(), R.color.titlecolor), 1));
                    // Shows the nickname only once the artist has loaded; before that the title
                    // stays empty.
                    detail_title.setText(artistInfo != null ? artistInfo.getNick() : "");
                }
            }
        });
    }

    /**
     * Sends the same getArtistInfo request as getData but only refreshes the header texts and the
     * follow button; it does not rebuild the banner, the conversation or the tabs, and it
     * schedules no popup.
     */
    private void getMyData() {
        ParamModel model = new ParamModel();
        model.setUserId(userId);
        getPresenter().getArtistInfo(userBean.getToken(), model).subscribe(new RxCallback<ArtistInfo>() {
            @Override
            public void onSuccess(ArtistInfo data) {
                artistInfo = data;
                ahd_nick.setText(artistInfo.getNick());
                // With a freightBasis of 10 and a voiceFreightBasis of 5 this shows "10/5/分钟".
                ahd_freightBasis.setText(artistInfo.getFreightBasis() + "/" + artistInfo.getVoiceFreightBasis() + "/分钟");
                ahd_old.setText(artistInfo.getAge() + "岁");
                // A charm level of 3 shows as "M.3".
                ahd_charmLevel.setText("M." + artistInfo.getCharmLevel());
                ahd_city.setText(artistInfo.getCity());
                ahd_fans.setText(artistInfo.getFans());
                ahd_gift_num.setText(artistInfo.getGift());
                ahd_charmValue.setText(artistInfo.getCharmValue());
                // Status "1" shows do-not-disturb, "3" busy and "4" offline; any other value,
                // including "2", shows online.
                if (artistInfo.getStatus().equals("1")) {
                    ahd_status.setText("勿扰");
                } else if (artistInfo.getStatus().equals("3")) {
                    ahd_status.setText("占线");
                } else if (artistInfo.getStatus().equals("4")) {
                    ahd_status.setText("离线");
                } else {
                    ahd_status.setText("在线");
                }
                // conStatus "1" means the viewer already follows: the grey unfollow style with
                // white "已关注" text; any other value shows the "关注" follow style.
                if (artistInfo.getConStatus().equals("1")) {
                    host_attention.setBackgroundResource(R.drawable.bg_unfocus_btn);
                    host_attention.setText("已关注");
                    host_attention.setTextColor(getResources().getColor(R.color.white));
                } else {
                    host_attention.setVisibility(View.VISIBLE);
                    host_attention.setBackgroundResource(R.drawable.bg_focus_btn);
                    host_attention.setText("关注");
                    host_attention.setTextColor(getResources().getColor(R.color.titlecolor));
                }
            }
        });
    }

    /**
     * Does two independent jobs: the asynchronous artist fetch, and a gift list load that runs
     * whatever the artist request returns.
     */
    private void getData() {
        ParamModel model = new ParamModel();
        model.setUserId(userId);
        getPresenter().getArtistInfo(userBean.getToken(), model).subscribe(new RxCallback<ArtistInfo>() {
            @Override
            public void onSuccess(ArtistInfo data) {
                artistInfo = data;
                // The banner is built only when the artist has at least one rotation image; the
                // header fields, the conversation and the tabs are built for every artist. With
                // exactly one image, looping and the page dots are turned off.
                if (artistInfo != null) {
                    if (artistInfo.getRotationChart() != null && artistInfo.getRotationChart().size() > 0) {
                        if (data.getRotationChart().size() <= 1) mCanLoop = false;
                        // mCanLoop must be set first, because initBanner reads it for
                        // setPointViewVisible and setCanLoop.
                        initBanner();
                    }
                    // initWork runs before initTitle, so the conversation and header exist before
                    // the tabs and the delayed popup are set up.
                    initWork();
                    initTitle();
                }
            }
        });
        // The gift list is read from the local database through the App's DaoSession first.
        giftBeanDao = ((App) getApplication()).getDaoSession().getGiftBeanDao();
        list = new ArrayList<>();
        list = (ArrayList<GiftBean>) giftBeanDao.loadAll();
        // The server is asked only when the local table returned null or no rows; the fetched list
        // is kept in list only, and this code does not write it into giftBeanDao.
        if (list == null || list.size() <= 0) {
            getPresenter().getList(userBean.getToken()).subscribe(new RxCallback<ArrayList<GiftBean>>() {
                @Override
                public void onSuccess(ArrayList<GiftBean> data) {
                    list = new ArrayList<>();
                    list = data;

                }
            });
        }
    }

    /**
     * On Lollipop and newer it lays content out full screen behind a transparent status bar; on
     * KitKat it falls back to the translucent status flag; on older versions it does nothing.
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();//获取window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置不全透明
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//加入flag
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// 表示系统状态条可以绘制，但可能被内容盖住。
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();//获取window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置全透明
        }
    }

    /**
     * Must run after artistInfo is set; it reads the artist's fields directly.
     */
    private void initWork() {
        // Gets the one-to-one conversation keyed by userId that onShowMessageEvent later sends
        // gift messages through.
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
        ahd_nick.setText(artistInfo.getNick());
        ahd_freightBasis.setText(artistInfo.getFreightBasis() + "/" + artistInfo.getVoiceFreightBasis() + "/分钟");
        ahd_old.setText(artistInfo.getAge() + "岁");
        ahd_charmLevel.setText("M." + artistInfo.getCharmLevel());
        ahd_city.setText(artistInfo.getCity());
        ahd_fans.setText(artistInfo.getFans());
        ahd_gift_num.setText(artistInfo.getGift());
        ahd_charmValue.setText(artistInfo.getCharmValue());
        if (artistInfo.getStatus().equals("1")) {
            ahd_status.setText("勿扰");
        } else if (artistInfo.getStatus().equals("3")) {
            ahd_status.setText("占线");
        } else if (artistInfo.getStatus().equals("4")) {
            ahd_status.setText("离线");
        } else {
            ahd_status.setText("在线");
        }
        if (artistInfo.getConStatus().equals("1")) {
            host_attention.setBackgroundResource(R.drawable.bg_unfocus_btn);
            host_attention.setText("已关注");
            host_attention.setTextColor(getResources().getColor(R.color.white));
        } else {
            host_attention.setVisibility(View.VISIBLE);
            host_attention.setBackgroundResource(R.drawable.bg_focus_btn);
            host_attention.setText("关注");
            host_attention.setTextColor(getResources().getColor(R.color.titlecolor));
        }
    }


    /**
     * Builds one page per URL in getRotationChart, each drawn by a NetImageHolderView inflated
     * from item_mybanner.
     */
    private void initBanner() {
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new NetImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_mybanner;
                    }
                }, artistInfo.getRotationChart())
                .setPageIndicator(new int[]{R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(mCanLoop)
                .setCanLoop(mCanLoop)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
    }

    /**
     * Stops automatic paging while the page is not in the foreground; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (convenientBanner != null) {
            // The isTurning check avoids restarting a banner that is already paging;
            // startTurning(4000) flips pages every 4000 ms.
            if (!convenientBanner.isTurning()) {
                convenientBanner.startTurning(4000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The message popup only shows while this page is open. handler exists once the artist
        // has loaded.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * An inner, non-static class, so updateUI can reach the activity through getActivity() for
     * Glide.
     */
    public class NetImageHolderView extends Holder<String> {
        private ImageView mImageView;

        public NetImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            mImageView = itemView.findViewById(R.id.iv_mybanner);
            // FIT_XY stretches each image to fill the banner item, ignoring its aspect ratio.
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        @Override
        public void updateUI(String data) {
            // Rounds the corners with a radius of 15 and shows goods_defaut both while loading and
            // when loading fails.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
            options.placeholder(R.mipmap.goods_defaut);
            options.error(R.mipmap.goods_defaut);
            Glide.with(getActivity()).load(data).apply(options).into(mImageView);
        }
    }

    /**
     * Builds the profile tab and the posts tab; fragments and titleList are filled in the same
     * order, so index 0 pairs PersonDataFragment with "资料" and index 1 pairs MyDynamicFragment
     * with "动态".
     */
    private void initTitle() {
        fragments = new ArrayList<>();
        fragments.add(PersonDataFragment.newInstance(artistInfo));
        fragments.add(MyDynamicFragment.newInstance(artistInfo));
        titleList = new ArrayList<>();
        titleList.add("资料");
        titleList.add("动态");
        // With two pages and an offscreen limit of 1, the tab that is not showing is kept alive.
        viewPager.setOffscreenPageLimit(1);
        mFragAdapter = new FragAdapter(getSupportFragmentManager(), fragments);
        mFragAdapter.setTitleList(titleList);
        viewPager.setAdapter(mFragAdapter);

        tabLayout.setTabTextSize(getResources().getDimensionPixelSize(R.dimen.title_text_size));
        tabLayout.setDefaultSelectedColor(getResources().getColor(R.color.titlecolor));
        tabLayout.setDefaultNormalColor(getResources().getColor(R.color.black));
        tabLayout.setupWithViewPager(viewPager, true, false);

        viewPager.setCurrentItem(0);
        tabLayout.setHasIndicator(true);
        // Called last, so the popup is scheduled only after an artist has loaded.
        useHandler();
    }

    // 延迟后在消息队列空闲时弹出提示窗
    private void useHandler() {
        // new Handler() binds to the looper of the thread that calls useHandler; onDestroy clears
        // its pending callbacks.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The wait is 10 * 1000 = 10000 ms; after that the popup waits until the queue has
                // no other work.
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        ShowMessagePop showMessagePop = new ShowMessagePop(getContext(), ahd_video, artistInfo);
                        // Returning false removes this IdleHandler after one run, so the popup is
                        // built only once per schedule.
                        return false;
                    }
                });
            }
        }, 10 * 1000);
    }


    /**
     * Opens a popup menu with share, report, block and cancel; report and block are refused when
     * userId equals the logged-in user's id.
     */
    public void popItem(View v) {
        new PopWindow.Builder(HostDetailActivity.this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .addItemAction(new PopItemAction("分享", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        share();
                    }
                }))
                .addItemAction(new PopItemAction("举报TA", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        if (userId.equals(App.userBean.getUserId())) {
                            ToastUtil.s("不能举报自己！");
                        } else {
                            showJbDialog();
                        }
                    }
                }))
                .addItemAction(new PopItemAction("拉黑TA", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        if (userId.equals(App.userBean.getUserId())) {
                            ToastUtil.s("不能拉黑自己！");
                        } else {
                            showMessagePositiveDialog();
                        }
                    }
                }))
                .addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel))
                .create()
                .show();
    }

    /**
     * Dialog theme used by the report, block and call-choice dialogs.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * Either branch shows the same thanks toast, so the chosen reason only changes which item is
     * checked; no request is made here.
     */
    private void showJbDialog() {
        final String[] items = new String[]{"冒充他人", "敲诈勒索", "言语低俗", "卖粉卖钻", "侮辱谩骂"};
        final QMUIDialog.CheckableDialogBuilder checkableDialogBuilder = new QMUIDialog.CheckableDialogBuilder(getActivity())
                .setCheckedIndex(0)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            ToastUtil.s("谢谢您的反馈！");
                        } else {
                            ToastUtil.s("谢谢您的反馈！");
                        }
                        dialog.dismiss();
                    }
                });
        checkableDialogBuilder.create(mCurrentDialogStyle).show();
    }

    /**
     * Asks for confirmation and, on "确定", blocks the user on the server; the dialog closes at once
     * without waiting for the reply.
     */
    private void showMessagePositiveDialog() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("确认拉黑")
                .setMessage("确定要拉黑该用户吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {


                        ParamModel paramModel = new ParamModel();
                        paramModel.setUserID(userId);

                        // On success the user's id is added to the local BlackBean table, which
                        // isBlack checks before gifts, messages and calls.
                        getPresenter().pullBlack(App.userBean.getToken(), "android", paramModel).subscribe(new RxCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtil.s(data);
                                DaoSession daoSession = ((App) getApplication()).getDaoSession();
                                // Assigns the blackBeanDao field that isBlack also uses.
                                blackBeanDao = daoSession.getBlackBeanDao();

                                BlackBean blackBean = new BlackBean();
                                blackBean.setBlackId(userId);
                                blackBeanDao.insert(blackBean);
                            }
                        });
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageGiftEvent messageEvent) {
        // Only events whose time is "4" are handled. The gift dialog opened from this screen is
        // given type 4; another artist page open below this one has no dialog showing, so the
        // gift is paid once.
        if (messageEvent.getTime().equals("4") && giftBottomDialog != null && giftBottomDialog.isShowing()) {
            ParamModel paramModel = new ParamModel();
            // The recipient comes from the gift's to_user_id, the count from its number, and the
            // type from the event's message.
            paramModel.setBid(messageEvent.getGift().getTo_user_id());
            paramModel.setNum(messageEvent.getGift().getNumber());
            paramModel.setType(messageEvent.getMessage());
            getPresenter().putGift(App.userBean.getToken(), "android", paramModel).subscribe(new RxCallback<Wallet>() {
                @Override
                public void onSuccess(Wallet data) {
                    ToastUtil.s("送礼成功");
                    // Stores the new balance from the wallet's amt and posts an "amt"
                    // MessageMyEvent so subscribers can refresh the shown balance.
                    App.userBean.setSum(data.getAmt());
                    EventBus.getDefault().post(new MessageMyEvent("", "amt", ""));
                    CustomMsgPrivateGift customMsgPrivateGift = new CustomMsgPrivateGift();
                    // The freshly created object is replaced by the event's gift, so setFrom_msg
                    // and setTo_msg write into the event's own gift object.
                    customMsgPrivateGift = messageEvent.getGift();
                    customMsgPrivateGift.setFrom_msg(App.userBean.getNickName());
                    customMsgPrivateGift.setTo_msg(artistInfo.getNick());

                    // The whole gift, with the two names just set, is serialized by fastjson as
                    // the custom element's payload.
                    byte[] giftJsonBytes = JSON.toJSONBytes(customMsgPrivateGift);
                    TIMMessage msg = new TIMMessage();
                    TIMCustomElem elem = new TIMCustomElem();
                    elem.setData(giftJsonBytes);                //自定义 byte[]
                    elem.setDesc("[礼物]");                        //自定义 String
                    // The ext field holds the sender's nickname serialized as a JSON string, so
                    // the nickname Tom becomes the bytes of "\"Tom\"".
                    elem.setExt(JSON.toJSONBytes(customMsgPrivateGift.getFrom_msg()));//自定义 jsonString
                    //添加消息内容
                    msg.addElement(elem);
                    // conversation is assigned in initWork once the artist has loaded. The gift is
                    // already paid for when this message is sent; a send failure is only logged.
                    conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int code, String desc) {
                            LogUtils.i("一对一视频礼物消息发送失败");
                        }

                        @Override
                        public void onSuccess(TIMMessage msg) {
                            LogUtils.i("一对一视频礼物消息发送SUCCESS");
                        }
                    });
                }
            });
        }
    }


    /**
     * Scans every stored BlackBean and sets state to 1 on the first id equal to userId; it never
     * sets state back to 0, so each caller resets it after showing the blocked toast.
     */
    private void isBlack() {

        blackBeanDao = ((App) getApplication()).getDaoSession().getBlackBeanDao();
        blist = new ArrayList<>();
        blist = (ArrayList<BlackBean>) blackBeanDao.loadAll();
        for (BlackBean oneInfo : blist) {
            if (oneInfo.getBlackId().equals(userId)) {
                state = 1;
                break;
            }
        }
    }

    private ArrayList<BlackBean> blist;
    private BlackBeanDao blackBeanDao;

    /**
     * 0 means not blocked and 1 means blocked, as set by isBlack for the current tap.
     */
    private int state = 0;

    /**
     * Dispatches by view id; for gift, message, voice and video the self check runs first, then
     * the blacklist check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ahd_gift:
                if (userId.equals(App.userBean.getUserId())) {
                    ToastUtil.s("不能对自己送出礼物！");
                    return;
                }
                isBlack();

                if (state == 1) {
                    ToastUtil.s("该主播已被拉黑！");
                    state = 0;
                } else {
                    // A new dialog is built on each tap; type 4 is the value onShowMessageEvent
                    // filters on, and the channel id is left empty.
                    giftBottomDialog = new GiftBottomDialog(getContext(), userId, list);
                    giftBottomDialog.setType(4);
                    giftBottomDialog.setChanelId("");
                    giftBottomDialog.show();
                }
                break;
            case R.id.imageBack:
                finish();
                break;
            case R.id.imageMore:
                popItem(imageMore);
                break;
            case R.id.ahd_message:
                if (userId.equals(App.userBean.getUserId())) {
                    ToastUtil.s("不能对自己发送消息！");
                    return;
                }
                isBlack();

                if (state == 1) {
                    ToastUtil.s("该主播已被拉黑！");
                    state = 0;
                } else {
                    // Falls back to userId as the chat title when the artist has not loaded yet.
                    Common.startPrivatePage(getContext(), userId, artistInfo != null ? artistInfo.getNick() : userId);
                }
                break;
            case R.id.list_ranking:
                RankListActivity.start(getContext());
                break;
            case R.id.list_guardian:
                GuardianListActivity.start(getContext());
                break;
            case R.id.ahd_video:
                if (userId.equals(App.userBean.getUserId())) {
                    ToastUtil.s("不能对自己发起呼叫！");
                    return;
                }
                isBlack();

                if (state == 1) {
                    ToastUtil.s("该主播已被拉黑！");
                    state = 0;
                } else {
                    // An account of type "1" may not start calls, as the toast states; video uses
                    // typeNum 1.
                    if (App.userBean.getType().equals("1")) {
                        ToastUtil.s("主播不能主动发起通话！");
                        return;
                    }
                    callVideo(this, userId, 1);
                }

                break;
            case R.id.ahd_voice:
                if (userId.equals(App.userBean.getUserId())) {
                    ToastUtil.s("不能对自己发起呼叫！");
                    return;
                }
                isBlack();

                if (state == 1) {
                    ToastUtil.s("该主播已被拉黑！");
                    state = 0;
                } else {
                    if (App.userBean.getType().equals("1")) {
                        ToastUtil.s("主播不能主动发起通话！");
                        return;
                    }
                    // Voice uses typeNum 2, the same mapping showChoiceDialog uses.
                    callVideo(this, userId, 2);
                }

                break;
            case R.id.host_attention:
                if (userId.equals(App.userBean.getUserId())) {
                    ToastUtil.s("不能对自己关注！");
                    return;
                }
                ParamModel model = new ParamModel();
                // Follow requests identify the target with setArtistId, whereas the block request
                // uses setUserID.
                model.setArtistId(userId);

                // The action is chosen from artistInfo's conStatus, not from the button text; before
                // the artist has loaded the tap follows. Both success paths call getMyData, which
                // replaces artistInfo, so the next tap reads the new conStatus. Without that reload
                // a second tap would send the same request again. MessageRefreshGz carries "0"
                // after unfollowing and "1" after following.
                if (artistInfo != null && artistInfo.getConStatus().equals("1")) {
                    getPresenter().cancelConcern(App.userBean.getToken(), "android", model).subscribe(new RxCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            host_attention.setBackgroundResource(R.drawable.bg_focus_btn);
                            host_attention.setText("关注");
                            host_attention.setTextColor(getResources().getColor(R.color.titlecolor));

                            getMyData();
                            ToastUtil.s(data);
                            EventBus.getDefault().post(new MessageRefreshGz("", "0", ""));
                        }
                    });
                } else {
                    getPresenter().addConcern(App.userBean.getToken(), model).subscribe(new RxCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            host_attention.setBackgroundResource(R.drawable.bg_unfocus_btn);
                            host_attention.setText("已关注");
                            host_attention.setTextColor(getResources().getColor(R.color.white));

                            getMyData();
                            ToastUtil.s(data);
                            EventBus.getDefault().post(new MessageRefreshGz("", "1", ""));
                        }
                    });
                }
                break;
        }
    }

    /**
     * Shows a "coming soon" dialog whose button handler does nothing.
     */
    private void showPromptDialog() {
        new PromptDialog(getContext())
                .setTitle("敬请期待!")
                .setPositiveButton("确定")
                .setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(PromptDialog dialog, boolean confirm) {
                    }
                })
                .show();
    }

    /**
     * Only shows a connecting toast.
     */
    private void callThisPlayer() {
        ToastUtil.s("正在接通...");
    }

    /**
     * Item 0, voice, calls callVideo with typeNum 2; item 1, video, with typeNum 1.
     */
    private void showChoiceDialog() {
        final String[] items = new String[]{"语音聊天", "视频聊天"};
        final QMUIDialog.CheckableDialogBuilder checkableDialogBuilder = new QMUIDialog.CheckableDialogBuilder(getActivity())
                .setCheckedIndex(0)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            callVideo(HostDetailActivity.this, userId, 2);
                        } else {
                            callVideo(HostDetailActivity.this, userId, 1);
                        }

                        dialog.dismiss();
                    }
                });
        checkableDialogBuilder.create(mCurrentDialogStyle).show();
    }

    /**
     * Shows a loading tip, sends getVideoInfo with both accounts and the call type, and branches
     * on the reply's line and time; every end path dismisses the tip.
     */
    private void callVideo(Context context, String userId, int typeNum) {
        final QMUITipDialog tipD = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在接通...")
                .create();
        try {
            tipD.show();
            ParamModel model = new ParamModel();
            model.setFromAccount(userBean.getUserId());
            model.setMsgType(typeNum + "");
            model.setToAccount(userId);
            getPresenter().getVideoInfo(userBean.getToken(), model).subscribe(new RxCallback<VideoInfo>() {
                @Override
                public void onSuccess(VideoInfo data) {
                    // line "1" means the callee can be reached; time is then read as the minutes
                    // the caller's balance allows.
                    if (data != null && data.getLine() != null && data.getLine().equals("1")) {
                        // With time 0 an account of type "1" only gets a toast that the other
                        // side's balance is too low; other accounts are offered the recharge page.
                        if (data.getTime() == 0) {
                            if (App.userBean.getType().equals("1")) {
                                ToastUtil.s("对方余额不足");
                            } else {
                                new PromptDialog(context)
                                        .setTitle("余额不足，是否立即去充值？")
                                        .setPositiveButton("同意")
                                        .setNegativeButton("取消")
                                        .setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                                            @Override
                                            public void onButtonClick(PromptDialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    RechargeActivity.start(context);
                                                }
                                            }
                                        })
                                        .show();
                            }
                            tipD.dismiss();
                        } else if (data.getTime() > 0 && data.getTime() < 3) {
                            new PromptDialog(getContext())
                                    .setTitle("余额不足，余额只能进行" + data.getTime() + "分钟互动")
                                    .setPositiveButton("去充值")
                                    .setNegativeButton("继续呼叫")
                                    .setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                                        @Override
                                        public void onButtonClick(PromptDialog dialog, boolean confirm) {
                                            if (confirm) {
                                                RechargeActivity.start(context);
                                            } else {
                                                // Sends the IM call invitation on the server's
                                                // channel; only after it succeeds is the callee's
                                                // profile looked up and the call screen opened.
                                                IMHelp.sendVideoCallMsg(data, data.getFromChannelName(), userId, typeNum, new TIMValueCallBack<TIMMessage>() {
                                                    @Override
                                                    public void onError(int i, String s) {
                                                        tipD.dismiss();
                                                        LogUtils.i("IM 一对一消息推送失败！");
                                                        ToastUtils.showLong("拨打通话失败！" + i);
                                                    }

                                                    @Override
                                                    public void onSuccess(final TIMMessage timMessage) {
                                                        tipD.dismiss();
                                                        LogUtils.i("IM 一对一消息推送成功！");
                                                        List<String> userList = new ArrayList<>();
                                                        userList.add(userId);
                                                        //获取用户资料
                                                        TIMFriendshipManager.getInstance().getUsersProfile(userList, false, new TIMValueCallBack<List<TIMUserProfile>>() {
                                                            @Override
                                                            public void onError(int code, String desc) {
                                                                TUIKitLog.e(TAG, "loadUserProfile err code = " + code + ", desc = " + desc);
                                                                tipD.dismiss();
                                                            }

                                                            @Override
                                                            public void onSuccess(List<TIMUserProfile> result) {
                                                                // Starts one PlayerCallActivity per profile
                                                                // returned; the request lists only userId.
                                                                for (TIMUserProfile profile : result) {
                                                                    Log.e("result", "identifier: " + profile.getIdentifier() + " nickName: " + profile.getNickName());
                                                                    if (profile != null) {
                                                                        MyUserModel myUserModel = new MyUserModel();
                                                                        myUserModel.setUserId(profile.getIdentifier());
                                                                        myUserModel.setUser_nickname(profile.getNickName());
                                                                        myUserModel.setAvatar(profile.getFaceUrl());
                                                                        // The call model always carries sex 1 and both
                                                                        // tokens from the server reply.
                                                                        myUserModel.setSex(1);
                                                                        myUserModel.setFromToken(data.getFromToken());
                                                                        myUserModel.setToToken(data.getToToken());

                                                                        Intent intent = new Intent(context, PlayerCallActivity.class);
                                                                        intent.putExtra("CALL_USER_INFO", myUserModel);
                                                                        intent.putExtra("CALL_CHANNEL_ID", data.getFromChannelName());
                                                                        intent.putExtra("CALL_TYPE", typeNum);
                                                                        // The toToken extra carries data.getFromToken(),
                                                                        // while the user model carries fromToken and toToken
                                                                        // separately.
                                                                        intent.putExtra("toToken", data.getFromToken());
                                                                        context.startActivity(intent);
                                                                    }
                                                                }
                                                            }
                                                        });

                                                    }
                                                });
                                            }
                                        }
                                    })
                                    .show();
                            // The loading tip closes as soon as the warning appears; the continue
                            // path's callbacks dismiss it again.
                            tipD.dismiss();
                        } else {
                            // Any other time value, 3 or more or negative, goes straight to the IM
                            // invitation.
                            IMHelp.sendVideoCallMsg(data, data.getFromChannelName(), userId, typeNum, new TIMValueCallBack<TIMMessage>() {
                                @Override
                                public void onError(int i, String s) {
                                    tipD.dismiss();
                                    LogUtils.i("IM 一对一消息推送失败！");
                                    ToastUtils.showLong("拨打通话失败！" + i);
                                }

                                @Override
                                public void onSuccess(final TIMMessage timMessage) {
                                    tipD.dismiss();
                                    LogUtils.i("IM 一对一消息推送成功！");
                                    List<String> userList = new ArrayList<>();
                                    userList.add(userId);
                                    //获取用户资料
                                    TIMFriendshipManager.getInstance().getUsersProfile(userList, false, new TIMValueCallBack<List<TIMUserProfile>>() {
                                        @Override
                                        public void onError(int code, String desc) {
                                            TUIKitLog.e(TAG, "loadUserProfile err code = " + code + ", desc = " + desc);
                                            tipD.dismiss();
                                        }

                                        @Override
                                        public void onSuccess(List<TIMUserProfile> result) {
                                            for (TIMUserProfile profile : result) {
                                                Log.e("result", "identifier: " + profile.getIdentifier() + " nickName: " + profile.getNickName());
                                                if (profile != null) {
                                                    MyUserModel myUserModel = new MyUserModel();
                                                    myUserModel.setUserId(profile.getIdentifier());
                                                    myUserModel.setUser_nickname(profile.getNickName());
                                                    myUserModel.setAvatar(profile.getFaceUrl());
                                                    myUserModel.setSex(1);
                                                    myUserModel.setFromToken(data.getFromToken());
                                                    myUserModel.setToToken(data.getToToken());

                                                    Intent intent = new Intent(context, PlayerCallActivity.class);
                                                    intent.putExtra("CALL_USER_INFO", myUserModel);
                                                    intent.putExtra("CALL_CHANNEL_ID", data.getFromChannelName());
                                                    intent.putExtra("CALL_TYPE", typeNum);
                                                    intent.putExtra("toToken", data.getFromToken());
                                                    context.startActivity(intent);
                                                }
                                            }
                                        }
                                    });

                                }
                            });
                        }
                    } else if (data != null && data.getLine() != null && data.getLine().equals("2")) {
                        ToastUtil.s("对方占线中");
                        tipD.dismiss();
                    } else if (data != null && data.getLine() != null && data.getLine().equals("3")) {
                        ToastUtil.s("对方开启了勿扰");
                        tipD.dismiss();
                    } else if (data != null && data.getLine() != null && data.getLine().equals("4")) {
                        ToastUtil.s("对方已被你拉黑");
                        tipD.dismiss();
                    } else {
                        ToastUtil.s("对方不在线");
                        tipD.dismiss();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Request failures land here after the base RxCallback handling, and the tip
                    // is closed.
                    super.onError(e);
                    tipD.dismiss();
                }
            });
        } catch (Exception e) {
            LogUtils.i("exception:" + e.toString());
            if (tipD != null)
                tipD.dismiss();
        }

    }


    /**
     * Builds a webpage share with a fixed title and description and a 150 x 150 logo thumbnail,
     * then sends it to mTargetScene through api.
     */
    private void share() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.qq.com";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title Very Long Very Long Very Long Very Long Very Long Very Long Very Long Very Long Very Long Very Long";
        msg.description = "WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description Very Long Very Long Very Long Very Long Very Long Very Long Very Long";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.top_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        // The full-size bitmap is recycled once the scaled copy exists, since only the scaled
        // thumbnail is used after this.
        thumb.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpage" plus the current time in milliseconds, so separate
        // requests get different ids.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    /**
     * 分享图片
     */
    private void myShare() {
        // Shares the logo itself as the image object, with a 150 x 150 copy as the thumbnail and a
        // transaction id starting with "img".
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.top_logo);
        WXImageObject imageObj = new WXImageObject(thumb);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    /**
     * Prefixes the current milliseconds with the type: "webpage" at 12345 ms gives "webpage12345";
     * a null type gives just "12345".
     */
    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Receives MessageMyEvent posts, including the "amt" event the gift handler sends; the body
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageMyEvent messageEvent) {

    }

}
