/*
 * Loads a list of videos from the presenter and shows them as a vertically paged feed: one
 * inflated page per video, with one shared IjkVideoView that is moved into whichever page is
 * current and played there. initWork fetches the list. A non-empty result makes getData build the
 * player and controller, and getImageData then inflates the pages, wires the pager and schedules
 * the first playback. An empty result shows a placeholder whose image opens the publish screen.
 * The pager listener, startPlay and the PopOnclick button handler share mList, mViews,
 * mCurrentItem and mPlayingPosition, so every button acts on the selected video. Lifecycle and
 * visibility callbacks and an EventBus event pause, resume or release the player, and the like,
 * follow, gift and call actions go through the presenter.
 */
package com.velbevo.basedetect.ui.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.mob.tools.utils.DeviceHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.BaseSPManager;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.SPUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.ToolbarFragment;
import com.velbevo.basedetect.bean.MessageVidioEvent;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.Video;
import com.velbevo.basedetect.bean.VideoInfo;
import com.velbevo.basedetect.bean.VideoModel;
import com.velbevo.basedetect.ble.BLEManager;
import com.velbevo.basedetect.controller.DouYinController;
import com.velbevo.basedetect.dao.GiftBeanDao;
import com.velbevo.basedetect.dao.bean.GiftBean;
import com.velbevo.basedetect.ui.dynamic.activity.VidioPulishActivity;
import com.velbevo.basedetect.ui.dynamic.adapter.DouYinAdapter;
import com.velbevo.basedetect.ui.dynamic.presenter.DynamicPresenter;
import com.velbevo.basedetect.ui.host.activity.HostDetailActivity;
import com.velbevo.basedetect.ui.im.IMHelp;
import com.velbevo.basedetect.ui.user.activity.RechargeActivity;
import com.velbevo.basedetect.widget.GiftBottomDialog;
import com.velbevo.basedetect.widget.VerticalViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCircleFragment extends ToolbarFragment<DynamicPresenter> {

    /**
     * These three views are assigned directly by MyCircleFragment_ViewBinding, which is why they
     * are not private.
     */
    VerticalViewPager vp;
    LinearLayout lq_no_data;
    ImageView no_vidio_pulish;

    /**
     * The player and controller are created only in getData, so they stay null until a non-empty
     * list arrives; this is why the lifecycle callbacks check them for null.
     */
    private DouYinController mDouYinController;
    private IjkVideoView mIjkVideoView;

    private DouYinAdapter mDouYinAdapter;
    /**
     * Holds the list returned by getLqList. Index i here matches index i in mViews, because
     * getImageData inflates one page per entry in list order.
     */
    private List<Video> mList;
    private int mPageSize = 10;
    private int totalPage;
    /**
     * The pager's selected index: reset to 0 in initWork and updated in onPageSelected. startPlay
     * and every PopOnclick branch read the video at this index.
     */
    private int mCurrentItem;
    /**
     * The index of the page that currently holds the player, set at the end of startPlay.
     * onPageScrollStateChanged compares it with mCurrentItem to avoid reattaching the player to
     * the same page.
     */
    private int mPlayingPosition;
    private int mCurrentPageIndex = 1;
    private ImageView mCover;
    boolean isRestorePageNum = false;
    protected QMUITipDialog tipD;
    private MyUserModel userBean;
    /**
     * One inflated page per video, handed to DouYinAdapter; startPlay and PopOnclick look up child
     * views of the current page here.
     */
    private List<View> mViews = new ArrayList<>();
    private ArrayList<VideoModel> videos = new ArrayList<>();
    /**
     * Set by onFirstUserVisible. The runnable posted in getImageData starts playback only when
     * this is true, and onFirstUserVisible starts playback itself if the list is already loaded,
     * so the first playback happens on whichever of the two comes last.
     */
    protected boolean isCreated = false;
    private GiftBottomDialog giftBottomDialog;

    private GiftBeanDao giftBeanDao;
    /**
     * Gift records loaded from the DAO in initWork and again on every onUserVisible, then passed
     * to GiftBottomDialog.
     */
    private ArrayList<GiftBean> list;

    /**
     * A new Handler is created on each onUserVisible for the delayed resume; onUserInvisible
     * clears its pending callbacks.
     */
    private Handler handler;

    /**
     * These fields are overwritten for each page in getImageData, so after the loop they point at
     * the last page's views; PopOnclick looks the like and follow buttons up again from the
     * current page before changing them.
     */
    private ImageView fclq_vidio_pulish, love_player_img, player_gz_img, player_gift;
    private TextView player_name, player_age, player_charm, fclp_vidio_text;
    private LinearLayout player_video_lin;
    private CircleImageView player_user_info;

    public static MyCircleFragment newInstance() {
        Bundle bundle = new Bundle();
        MyCircleFragment myCircleFragment = new MyCircleFragment();
        myCircleFragment.setArguments(bundle);
        return myCircleFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_view_pager;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void initEventAndData() {
        isRestorePageNum = false;
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        lazyLoad();
        initWork();
    }

    //创建EventBus注册
    @Override
    public void onStart() {
        // onStart can run several times while the fragment lives, so registration is guarded; the
        // matching unregister is in onDestroyView.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * EventBus接收消息 Subscriber注册一个方法函数名任意 传递的对象参数就是我们需要的了
     * 注意 回调方法有且只能有一个参数 threadMode 指定函数在哪个线程执行
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageVidioEvent messageEvent) {
        // Only pauses; the player is still null if no non-empty list has arrived.
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
        }
    }

    /**
     * Builds a looping player and attaches the controller. This must run before getImageData,
     * because the pager listener and startPlay use both objects.
     */
    private void getData() {
        mIjkVideoView = new IjkVideoView(getActivity());
        PlayerConfig config = new PlayerConfig.Builder().setLooping().build();
        mIjkVideoView.setPlayerConfig(config);
        mDouYinController = new DouYinController(getActivity());
        mIjkVideoView.setVideoController(mDouYinController);
        getImageData();
    }

    /**
     * mCurrentItem is reset so the first page is selected, and the gift list is loaded
     * synchronously from the DAO before the video request is sent.
     */
    private void initWork() {
        mCurrentItem = 0;
        giftBeanDao = ((App) DeviceHelper.getApplication()).getDaoSession().getGiftBeanDao();
        list = new ArrayList<>();
        // The DAO result replaces the empty list created just above and is cast to ArrayList.
        list = (ArrayList<GiftBean>) giftBeanDao.loadAll();
        // The token comes from App.userBean, not from the userBean field read in initEventAndData.
        getPresenter().getLqList(App.userBean.getToken(), "android").subscribe(new RxCallback<ArrayList<Video>>() {
            @Override
            public void onSuccess(ArrayList<Video> videos) {
                mList = new ArrayList<>();
                mList = videos;
                // With a non-empty list the placeholder is hidden and the pages are built. With an
                // empty list the placeholder and its publish image are shown, and the player is
                // never created.
                if (mList.size() > 0) {
                    lq_no_data.setVisibility(View.GONE);
                    no_vidio_pulish.setVisibility(View.GONE);
                    getData();
                } else {
                    lq_no_data.setVisibility(View.VISIBLE);
                    no_vidio_pulish.setVisibility(View.VISIBLE);
                    no_vidio_pulish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转 发布视频界面
                            VidioPulishActivity.start(getContext());
                        }
                    });

                }
            }
        });


    }

    /**
     * Inflates one page per video and fills in its labels, images and click handlers. For a list
     * of 3 videos, mViews ends up with pages at indices 0 to 2, which line up with the mList
     * indices used by startPlay.
     */
    public void getImageData() {
        for (final Video video : mList) {
            //仿抖音例子
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_cuckoo_video_player, null);
            fclq_vidio_pulish  = view.findViewById(R.id.fclq_vidio_pulish);
            mCover = view.findViewById(R.id.player_holder);
            love_player_img = view.findViewById(R.id.love_player_img);
            player_user_info = view.findViewById(R.id.player_user_info);
            player_gz_img = view.findViewById(R.id.player_gz_img);
            player_gift = view.findViewById(R.id.player_gift);
            player_name = view.findViewById(R.id.player_name);
            player_age = view.findViewById(R.id.player_age);
            player_charm = view.findViewById(R.id.player_charm);
            fclp_vidio_text = view.findViewById(R.id.fclp_vidio_text);
            player_video_lin = view.findViewById(R.id.player_video_lin);

            // The publish button is hidden on every page, although its click listener is still set
            // below.
            fclq_vidio_pulish.setVisibility(View.GONE);

            player_name.setText(video.getNick());
            // Age gets the "岁" (years) suffix, and charm is shown as "M." plus the level; a level
            // of 5 gives "M.5".
            player_age.setText(video.getAge() + "岁");
            player_charm.setText("M." + video.getCharmLevel());
            fclp_vidio_text.setText(video.getTitle());
            // A thumbsup value of "3" shows the filled heart with the button disabled; any other
            // value shows the empty heart with the button enabled.
            if (video.getThumbsup().equals("3")) {
                love_player_img.setBackgroundResource(R.mipmap.lq_love_on);
                love_player_img.setEnabled(false);
            } else {
                love_player_img.setBackgroundResource(R.mipmap.lq_love_off);
                love_player_img.setEnabled(true);
            }

            // Both the cover and the avatar fall back to top_logo when loading fails.
            RequestOptions mRequestOptions = new RequestOptions();
            mRequestOptions.error(R.mipmap.top_logo);
            Glide.with(getActivity()).load(video.getImg())
                    .apply(mRequestOptions)
                    .into(mCover);

            RequestOptions mRequestOptions1 = new RequestOptions();
            mRequestOptions1.error(R.mipmap.top_logo);
            Glide.with(getActivity()).load(video.getHeadImg())
                    .apply(mRequestOptions1)
                    .into(player_user_info);
            fclq_vidio_pulish.setOnClickListener(new View.OnClickListener() {
                //点击 发布
                @Override
                public void onClick(View v) {
                    //跳转 发布视频界面
                    VidioPulishActivity.start(getContext());
                }
            });

            //关注
            PopOnclick onclick = new PopOnclick();
            love_player_img.setOnClickListener(onclick);
            player_gz_img.setOnClickListener(onclick);
            player_gift.setOnClickListener(onclick);
            player_video_lin.setOnClickListener(onclick);
            player_user_info.setOnClickListener(onclick);

            mViews.add(view);
        }
        mDouYinAdapter = new DouYinAdapter(mViews);
        vp.setAdapter(mDouYinAdapter);
        // The adapter is set first so the pager has pages to select; mCurrentItem is 0 here after
        // initWork.
        vp.setCurrentItem(mCurrentItem);
        vp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // Selecting a page only records the index and pauses the player; moving the player
                // waits until scrolling settles.
                mCurrentItem = position;
                mIjkVideoView.pause();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // If the scroll settles on the page already holding the player, for example a drag
                // from page 2 that snaps back to page 2, nothing is reattached.
                if (mPlayingPosition == mCurrentItem) {
                    return;
                }

                // Once idle, the player is released and detached from its old FrameLayout, and
                // then startPlay attaches it to the new page. Swiping from 0 to 1 sets
                // mCurrentItem to 1 and pauses in onPageSelected; at idle 1 differs from 0, so the
                // player moves, and mPlayingPosition becomes 1.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mIjkVideoView.release();
                    ViewParent parent = mIjkVideoView.getParent();
                    if (parent != null && parent instanceof FrameLayout) {
                        ((FrameLayout) parent).removeView(mIjkVideoView);
                    }
                    startPlay();

                }
            }
        });
        // Posting defers the first start until after the pager has laid out its pages.
        vp.post(new Runnable() {
            @Override
            public void run() {
                if (isCreated) {
                    startPlay();
                }
            }
        });
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        isCreated = true;
        if (mList != null && mList.size() > 0) {
            startPlay();
        }
    }

    /**
     * Finds the video_play_video container in the current page and attaches the player there.
     * removeAllViews empties the player's previous container entirely, not only the player. The
     * URL comes from mList at the same index. Playback starts only while the fragment is visible
     * to the user; otherwise the URL is set and a later resume plays it. mPlayingPosition is
     * recorded in both cases.
     */
    private void startPlay() {
        FrameLayout video_play_video = mViews.get(mCurrentItem).findViewById(R.id.video_play_video);
        mDouYinController.setSelect(false);
        ViewGroup parent = (ViewGroup) mIjkVideoView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        video_play_video.addView(mIjkVideoView);
        mIjkVideoView.setUrl(mList.get(mCurrentItem).getUrl());
        mIjkVideoView.setScreenScale(3);
        if (getUserVisibleHint()) {
            mIjkVideoView.start();
        }
        mPlayingPosition = mCurrentItem;
    }


    //切换fragment 都会首先执行
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // The gift list is reloaded on every visibility change, so the gift dialog sees the
        // current DAO contents.
        giftBeanDao = ((App) DeviceHelper.getApplication()).getDaoSession().getGiftBeanDao();
        list = new ArrayList<>();
        list = (ArrayList<GiftBean>) giftBeanDao.loadAll();
        if (mList != null && mList.size() > 0) {
            // The 500 ms delayed resume is posted only when a list has been loaded, since only
            // then does the player exist.
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIjkVideoView.resume();
                }
            }, 500);

        }
        if (mDouYinController != null) {
            mDouYinController.setSelect(false);
        }
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // The delayed resume posted in onUserVisible is dropped; the next onUserVisible posts it
        // again.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
        }
        if (mDouYinController != null) {
            mDouYinController.getIvPlay().setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();

        }
        if (mDouYinController != null) {
            mDouYinController.getIvPlay().setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDouYinController != null) {
            mDouYinController.setSelect(false);
        }
    }

    @Override
    protected void lazyLoad() {
        L.d("系统语言=" + Locale.getDefault().getLanguage() + "  " + Locale
                .getDefault().getCountry());
        L.d("语言=" + BaseSPManager.getLanguage().getLanguage() + "  " + BaseSPManager
                .getLanguage().getCountry());

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // the player only exists once a non-empty video list was loaded
        if (mIjkVideoView != null) {
            mIjkVideoView.release();
        }
        // Also closes the shared BLEManager instance when the fragment is destroyed.
        BLEManager.getInstance().close();
    }

    /**
     * Dispatches on the clicked view's id. Every branch picks its video with mCurrentItem, so it
     * acts on the page currently shown.
     */
    class PopOnclick implements View.OnClickListener {


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.player_user_info:
                    HostDetailActivity.start(getContext(), mList.get(mCurrentItem).getUserId());

                    break;
                case R.id.love_player_img:

                    // Looks the views up again in the current page, because the fields still point
                    // at the last inflated page. The filled heart is shown at once; the success
                    // callback sets it again and disables the button.
                    love_player_img = mViews.get(mCurrentItem).findViewById(R.id.love_player_img);
                    player_name = mViews.get(mCurrentItem).findViewById(R.id.player_name);
                    love_player_img.setBackgroundResource(R.mipmap.lq_love_on);
                    //请求网络
                    ParamModel paramModel = new ParamModel();
                    // bid carries the user id of the selected video's owner.
                    paramModel.setBid(mList.get(mCurrentItem).getUserId());
                    getPresenter().addDzConcern(App.userBean.getToken(), "android", paramModel).subscribe(new RxCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            love_player_img.setBackgroundResource(R.mipmap.lq_love_on);
                            love_player_img.setEnabled(false);
                            ToastUtil.s(s);
                        }
                    });

                    break;
                case R.id.player_video_lin:
                    // Calling yourself is refused, and a user of type "1" is refused with a toast
                    // saying hosts cannot start calls; otherwise callVideo runs with message type
                    // 1.
                    if (App.userBean.getUserId().equals(mList.get(mCurrentItem).getUserId())) {
                        ToastUtil.s("不能呼叫自己！");
                    } else {

                        if (App.userBean.getType().equals("1")) {
                            ToastUtil.s("主播不能主动发起通话！");
                        } else {
                            callVideo(getContext(), mList.get(mCurrentItem).getUserId(), 1);
                        }

                    }
                    break;
                case R.id.player_gift:
                    if (App.userBean.getUserId().equals(mList.get(mCurrentItem).getUserId())) {
                        ToastUtil.s("不能给自己送礼物！");
                    } else {
                        // The dialog receives the recipient's id and the gift list, with type 3
                        // and an empty channel id.
                        giftBottomDialog = new GiftBottomDialog(getContext(), mList.get(mCurrentItem).getUserId(), list);
                        giftBottomDialog.setType(3);
                        giftBottomDialog.setChanelId("");
                        giftBottomDialog.show();
                    }
                    break;
                case R.id.player_gz_img:
                    if (App.userBean.getUserId().equals(mList.get(mCurrentItem).getUserId())) {
                        ToastUtil.s("不能关注自己！");
                    } else {
                        // The follow button on the current page is hidden when the follow request
                        // succeeds.
                        player_gz_img = mViews.get(mCurrentItem).findViewById(R.id.player_gz_img);
                        ParamModel pm = new ParamModel();
                        pm.setArtistId(mList.get(mCurrentItem).getUserId());
                        getPresenter().addConcern(App.userBean.getToken(), pm).subscribe(new RxCallback<String>() {
                            @Override
                            public void onSuccess(String bean) {
                                player_gz_img.setVisibility(View.GONE);
                                ToastUtil.s(bean);
                            }

                        });

                    }


                    break;


            }
        }
    }

    /**
     * Shows a loading tip, then asks the presenter for the callee's line state. Line "1" with a
     * time of 0 ends with a balance message: a toast for a user of type "1", otherwise a dialog
     * offering to recharge. Line "1" with any other time sends the IM call message. Lines "2", "3"
     * and "4" show busy, do-not-disturb and blocked-by-you toasts. Anything else, including a null
     * info or line, shows an offline toast. Every branch dismisses the tip.
     */
    private void callVideo(Context context, String toUserid, int type) {

        // This local tipD shadows the tipD field, so the field is untouched.
        final QMUITipDialog tipD = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在接通...")
                .create();
        try {
            tipD.show();
            ParamModel paramModel = new ParamModel();
            paramModel.setFromAccount(userBean.getUserId());
            // The int type is sent as a string; 1 becomes "1".
            paramModel.setMsgType(type + "");
            paramModel.setToAccount(toUserid);
            getPresenter().getVideoInfo(userBean.getToken(), paramModel).subscribe(new RxCallback<VideoInfo>() {
                @Override
                public void onSuccess(VideoInfo videoInfo) {

                    if (videoInfo != null && videoInfo.getLine() != null && videoInfo.getLine().equals("1")) {
                        if (videoInfo.getTime() == 0) {

                            if (App.userBean.getType().equals("1")) {
                                ToastUtil.s("对方余额不足");
                            } else {
                                new MaterialDialog.Builder(context)
                                        .content("余额不足，是否立即去充值？")
                                        .positiveText("同意").negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                RechargeActivity.start(context);
                                            }
                                        })
                                        .show();
                            }
                            tipD.dismiss();
                            return;
                        }
                        // The IM message is built from videoInfo and its fromChannelName; the tip
                        // is dismissed in both the error and the success callback.
                        IMHelp.sendVideoCallMsg(videoInfo, videoInfo.getFromChannelName(), toUserid, type,
                                new TIMValueCallBack<TIMMessage>() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        tipD.dismiss();
                                        LogUtils.i("IM 一对一消息推送失败！");
                                        ToastUtils.showLong("拨打通话失败！" + code);
                                    }

                                    @Override
                                    public void onSuccess(TIMMessage timMessage) {
                                        tipD.dismiss();
                                        LogUtils.i("IM 一对一消息推送成功！");
                                        List<String> users = new ArrayList<>();
                                        users.add(toUserid);
                                    }
                                });
                    } else if (videoInfo != null && videoInfo.getLine() != null && videoInfo.getLine().equals("2")) {
                        ToastUtil.s("对方占线中");
                        tipD.dismiss();

                    } else if (videoInfo != null && videoInfo.getLine() != null && videoInfo.getLine().equals("3")) {
                        ToastUtil.s("对方开启了勿扰");
                        tipD.dismiss();

                    } else if (videoInfo != null && videoInfo.getLine() != null && videoInfo.getLine().equals("4")) {
                        ToastUtil.s("对方已被你拉黑");
                        tipD.dismiss();

                    } else {
                        ToastUtil.s("对方不在线");
                        tipD.dismiss();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A request error is first handled by the base callback, then the tip is
                    // dismissed.
                    super.onError(e);
                    tipD.dismiss();
                }
            });

        } catch (Exception e) {
            // A synchronous exception while building or subscribing to the request is logged, and
            // the tip is dismissed.
            LogUtils.i("exception:" + e.toString());
            if (tipD != null) {
                tipD.dismiss();
            }
        }
    }
}
