/*
 * Shows a vertically paged list of videos, one inflated page per entry of the list stored under
 * "videoUrlList" in WeakDataHolder, and plays them with a single IjkVideoView that is moved into
 * whichever page is current. The calls run in a fixed order: initialize reads the intent, stored
 * data and user, then initWork loads the gift catalogue, getData builds the player and controller,
 * and getImageData builds the pages, wires the pager and schedules the first play. Page changes
 * record mCurrentItem, and once scrolling goes idle on a new page, startPlay reattaches the player
 * there. Buttons on each page go through PopOnclick to presenter requests for like, follow, gift,
 * profile and video call. EventBus events update the follow button, pause playback, or send a gift
 * to the server and then as an IM custom message.
 */
package com.velbevo.basedetect.ui.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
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
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.network.RxCallback;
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
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.BaseMyActivity;
import com.velbevo.basedetect.bean.MessageGiftEvent;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.MessageRefreshGz;
import com.velbevo.basedetect.bean.MessageVidioEvent;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.Video;
import com.velbevo.basedetect.bean.VideoInfo;
import com.velbevo.basedetect.bean.VideoModel;
import com.velbevo.basedetect.bean.Wallet;
import com.velbevo.basedetect.bean.custommsg.CustomMsgPrivateGift;
import com.velbevo.basedetect.ble.BLEManager;
import com.velbevo.basedetect.controller.DouYinController;
import com.velbevo.basedetect.dao.GiftBeanDao;
import com.velbevo.basedetect.dao.bean.GiftBean;
import com.velbevo.basedetect.ui.dynamic.adapter.DouYinAdapter;
import com.velbevo.basedetect.ui.dynamic.presenter.DynamicPresenter;
import com.velbevo.basedetect.ui.host.activity.HostDetailActivity;
import com.velbevo.basedetect.ui.im.IMHelp;
import com.velbevo.basedetect.ui.user.activity.RechargeActivity;
import com.velbevo.basedetect.ui.video.activity.PlayerCallActivity;
import com.velbevo.basedetect.utils.WeakDataHolder;
import com.velbevo.basedetect.widget.GiftBottomDialog;
import com.velbevo.basedetect.widget.VerticalViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The DynamicPresenter supplies every network request used here: putGift, addDzConcern, addConcern
 * and getVideoInfo.
 */
public class MyCircleActivity extends BaseMyActivity<DynamicPresenter>{

    /**
     * 当前播放视频的位置
     */
    private int mPlayingPosition;
    /**
     * Holds one page view per entry of mList, in the same order, so mCurrentItem indexes both
     * lists and they must stay the same length.
     */
    private List<View> mViews = new ArrayList<>();
    private DouYinAdapter mDouYinAdapter;
    /**
     * The single player shared by all pages. startPlay moves it into the current page's
     * video_play_video frame.
     */
    private IjkVideoView mIjkVideoView;
    private DouYinController mDouYinController;
    private ImageView mCover;
    /**
     * Index of the page the user is on. onPageSelected updates it, and every click and event
     * handler reads it to find both the Video and its page view.
     */
    private int mCurrentItem;

    /**
     * These widget fields are reassigned for each page inflated in getImageData, so afterwards
     * they point at the last page; handlers that act on the visible page look the view up again
     * from mViews.
     */
    private ImageView love_player_img;
    private CircleImageView player_user_info;
    private TextView player_name,fclp_vidio_text;
    private ImageView player_gz_img,player_gift,fclq_vidio_back;
    private TextView player_age,player_charm;
    private LinearLayout player_video_lin;
    /**
     * Read from SPUtil under "UseBean" in initialize; callVideo takes the caller id and token from
     * it, while the other handlers use App.userBean.
     */
    private MyUserModel userBean;
    /**
     * Value of the "position" extra, -1 when absent; getImageData only moves the pager when it is
     * not -1.
     */
    private int position;
    private GiftBottomDialog giftBottomDialog;
    private GiftBeanDao giftBeanDao;
    /**
     * Gift catalogue loaded from the local database in initWork and handed to each
     * GiftBottomDialog.
     */
    private ArrayList<GiftBean> list;
    private ImageView fclq_vidio_pulish;

    /**
     * 保存当前对话
     */
    private TIMConversation conversation;
    protected QMUITipDialog tipD;

    private Handler handler;
    ImageView no_vidio_pulish;
    LinearLayout lq_no_data;
    /**
     * Vertical pager that getImageData fills with mViews through DouYinAdapter and listens to for
     * page changes.
     */
    VerticalViewPager vp;
    /**
     * Replaced in initialize by the list stored in WeakDataHolder; it drives page count, labels,
     * URLs and the ids used by every request.
     */
    private List<Video> mList = new ArrayList<>();
    /**
     * 当前页码
     */
    private int mCurrentPageIndex = 1;
    /**
     * 每页显示视频数量
     */
    private int mPageSize = 10;

    private ArrayList<VideoModel> videos = new ArrayList<>();

    private int totalPage;
    boolean isRestorePageNum = false;

    protected boolean isCreated = false;

    /**
     * Starts the activity without a "position" extra, so the pager opens on its first page.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCircleActivity.class));
    }

    @Override
    protected void initialize() {
        // getImageData iterates this list, so the data must already be stored under "videoUrlList"
        // before this activity starts.
        mList = (ArrayList) WeakDataHolder.getInstance().getData("videoUrlList");
        // The pager starts at the page given in the "position" extra. Without the extra position is
        // -1 and the pager stays on its first page.
        position = getIntent().getIntExtra("position", -1);
        // Clamps the -1 default: no extra gives position -1 and mCurrentItem 0, while an extra of
        // 4 gives 4 for both.
        mCurrentItem = Math.max(position, 0);
        isRestorePageNum = false;
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");
        // ADJUST_PAN pans the window instead of resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run last, because the pages built there read mList, position, mCurrentItem and the
        // user set above.
        initWork();
    }


    public MyCircleActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_view_pager;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    /**
     * A message of "1" hides the follow button on the currently shown page, and any other message
     * shows it. The button is looked up from mViews at mCurrentItem, so the page that is visible
     * when the event arrives is the one changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageRefreshGz event) {
        player_gz_img = mViews.get(mCurrentItem).findViewById(R.id.player_gz_img);
        if (event.getMessage().equals("1")) {
            player_gz_img.setVisibility(View.GONE);

        } else {
            player_gz_img.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws if the same
        // subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }



    /**
     * Only gift events whose time field equals "3" are handled. The gift goes to the server first;
     * the balance update, the "amt" event and the IM message all wait for its success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageGiftEvent event) {
        if (event.getTime().equals("3")) {

            ParamModel param = new ParamModel();

            // Recipient id, count and type all come from the event, not from the current page.
            param.setBid(event.getGift().getTo_user_id());
            param.setNum(event.getGift().getNumber());
            param.setType(event.getMessage());
            getPresenter().putGift(App.userBean.getToken(),"android",param).subscribe(new RxCallback<Wallet>() {
                @Override
                public void onSuccess(Wallet data) {
                    ToastUtil.s("送礼成功");
                    // Stores the returned balance on the shared user, then posts MessageMyEvent
                    // with "amt" so subscribers elsewhere can refresh the balance.
                    App.userBean.setSum(data.getAmt());
                    EventBus.getDefault().post(new MessageMyEvent("","amt",""));
                    //礼物私聊聊天消息发送
                    conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, event.getGift().getTo_user_id());
                    CustomMsgPrivateGift customMsgGift = new CustomMsgPrivateGift();
                    // customMsgGift now refers to the event's own gift object, so the from_msg and
                    // to_msg set below change that object too.
                    customMsgGift = event.getGift();
                    customMsgGift.setFrom_msg(App.userBean.getNickName());
                    // Uses the nickname of the page current when the server replies, which may
                    // differ from the one current when the gift was chosen.
                    customMsgGift.setTo_msg(mList.get(mCurrentItem).getNick());
                    //构造一条消息
                    TIMMessage giftCallMsg = new TIMMessage();
                    TIMCustomElem elem = new TIMCustomElem();
                    // The payload is the whole gift object as JSON bytes, and ext holds only the
                    // sender nickname as JSON.
                    elem.setData(JSON.toJSONBytes(customMsgGift));
                    elem.setDesc("[礼物]");
                    elem.setExt(JSON.toJSONBytes(customMsgGift.getFrom_msg()));
                    giftCallMsg.addElement(elem);

                    // Either send result is only logged; the user sees no feedback and nothing is
                    // retried.
                    conversation.sendMessage(giftCallMsg, new TIMValueCallBack<TIMMessage>() {//发送消息回调

                        @Override
                        public void onError(int code, String desc) {//发送消息失败
                            LogUtils.i("一对一视频礼物消息发送失败");

                        }

                        @Override
                        public void onSuccess(TIMMessage msg) {//发送消息成功
                            LogUtils.i("一对一视频礼物消息发送SUCCESS");

                        }
                    });
                }
            });

        }
    }
    @Override
    public void onResume() {
        super.onResume();


        if (mDouYinController != null) {
            // Clears the controller's select flag on each resume; startPlay clears it as well
            // before every play.
            mDouYinController.setSelect(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageVidioEvent event) {
        // Any MessageVidioEvent pauses the shared player, whatever it contains; nothing here
        // resumes it.
        if (mIjkVideoView!=null)
        mIjkVideoView.pause();


    }

    @Override
    public void onPause() {
        super.onPause();


        if (mIjkVideoView != null) {
            // Pauses playback and hides the controller's play icon when the activity leaves the
            // foreground; onResume does not restart playback.
            mIjkVideoView.pause();
        }
        if (mDouYinController != null) {
            mDouYinController.getIvPlay().setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player and closes the BLEManager singleton.
        mIjkVideoView.release();
        BLEManager.getInstance().close();
    }

    private void getData() {
        // The player and controller must exist before getImageData, because its page listener and
        // the posted startPlay both use them.
        mIjkVideoView = new IjkVideoView(getActivity());

        //设置配置
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .setLooping()
                .build();
        // setLooping makes each video restart when it ends instead of stopping.
        mIjkVideoView.setPlayerConfig(playerConfig);

        mDouYinController = new DouYinController(getActivity());
        mIjkVideoView.setVideoController(mDouYinController);
        getImageData();
    }

    /**
     * 弹出onclick
     */

    class PopOnclick implements View.OnClickListener{
        public PopOnclick() {
        }

        @Override
        public void onClick(View v) {
            // There is one listener per page, but every branch reads mCurrentItem, so it acts on
            // the page being shown, which is the one whose button was tapped.
            switch (v.getId()){
                case R.id.fclq_vidio_back:
                    finish();
                    break;
                case R.id.love_player_img:
                    // Looks up the views again from the current page, since the fields still point
                    // at the last inflated page; the callback then updates this page's heart.
                    love_player_img =  mViews.get(mCurrentItem).findViewById(R.id.love_player_img);
                    player_name =  mViews.get(mCurrentItem).findViewById(R.id.player_name);
                    ParamModel paramModel = new ParamModel();
                    paramModel.setBid(mList.get(mCurrentItem).getUserId());
                    getPresenter().addDzConcern(App.userBean.getToken(),"android",paramModel).subscribe(new RxCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // After a successful like the heart is switched on and disabled, so
                            // the same page cannot send the request twice.
                            love_player_img.setBackgroundResource(R.mipmap.lq_love_on);
                            love_player_img.setEnabled(false);
                            ToastUtil.s(data);
                        }
                    });
                    break;
                case R.id.player_gift:
                    //底部礼物弹窗
                    if (App.userBean.getUserId().equals(mList.get(mCurrentItem).getUserId())) {
                        ToastUtil.s("不能给自己送礼物！");
                    } else {
                        // The dialog receives the recipient id and the cached gift list; a new
                        // dialog is built on every tap.
                        giftBottomDialog = new GiftBottomDialog(getContext(), mList.get(mCurrentItem).getUserId(), list);
                        giftBottomDialog.setType(3);
                        giftBottomDialog.setChanelId("");
                        giftBottomDialog.show();
                    }
                    break;
                case R.id.player_gz_img:
                    //弹出关注
                    if (App.userBean.getUserId().equals(mList.get(mCurrentItem).getUserId())) {
                        ToastUtil.s("不能关注自己！");
                    } else {
                        // Follow request with the owner as artistId; on success only this page's
                        // follow button is hidden.
                        player_gz_img =  mViews.get(mCurrentItem).findViewById(R.id.player_gz_img);
                        ParamModel par = new ParamModel();
                        par.setArtistId( mList.get(mCurrentItem).getUserId());
                        getPresenter().addConcern(App.userBean.getToken(),par).subscribe(new RxCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                player_gz_img.setVisibility(View.GONE);
                                ToastUtil.s(data);
                            }
                        });

                    }
                    break;
                case R.id.player_user_info:
                    HostDetailActivity.start(getContext(),mList.get(mCurrentItem).getUserId());
                    break;
                // Blocks calls to oneself, and users whose type is "1" get the toast saying hosts
                // cannot start calls; everyone else calls with type 1.
                case R.id.player_video_lin:
                    //通话
                    if (App.userBean.getUserId().equals(mList.get(mCurrentItem).getUserId())) {
                        ToastUtil.s("不能呼叫自己！");
                    }else {
                        if (App.userBean.getType().equals("1"))
                            ToastUtil.s("主播不能主动发起通话！");
                        else
                            callVideo(getContext(),mList.get(mCurrentItem).getUserId(),1);
                    }

                    break;


            }
        }
    }

    /**
     * Builds one page per Video with its name, age, charm level, title, like and follow state,
     * cover and avatar, and wires its buttons. It then installs the adapter, jumps to the start
     * position, adds the page listener and schedules the first play.
     */
    public void getImageData() {
        for (Video video :mList) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_cuckoo_video_player, null);

            fclq_vidio_pulish = view.findViewById(R.id.fclq_vidio_pulish);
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
            fclq_vidio_back = view.findViewById(R.id.fclq_vidio_back);
            // Users whose type is "0" do not get the publish button.
            if (App.userBean.getType().equals("0")) {
                fclq_vidio_pulish.setVisibility(View.GONE);
            }
            player_name.setText(video.getNick());
            player_age.setText(video.getAge() + "岁");
            player_charm.setText("M." + video.getCharmLevel());
            fclp_vidio_text.setText(video.getTitle());

            // thumbsup "3" shows the liked heart disabled; any other value shows the unliked heart
            // enabled.
            if (video.getThumbsup().equals("3")) {
                love_player_img.setBackgroundResource(R.mipmap.lq_love_on);
                love_player_img.setEnabled(false);
            } else {
                love_player_img.setBackgroundResource(R.mipmap.lq_love_off);
                love_player_img.setEnabled(true);
            }
            // isFollow "1" hides the follow button; anything else shows it.
            if (video.getIsFollow().equals("1")) {
                player_gz_img.setVisibility(View.GONE);
            } else {
                player_gz_img.setVisibility(View.VISIBLE);
            }

            // Both the cover and the avatar fall back to top_logo if loading fails.
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.top_logo);
            Glide.with(getActivity()).load(video.getImg()).apply(options).into(mCover);
            RequestOptions options2 = new RequestOptions();
            options2.error(R.mipmap.top_logo);
            Glide.with(getActivity()).load(video.getHeadImg()).apply(options2).into(player_user_info);
            fclq_vidio_pulish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VidioPulishActivity.start(getContext());
                }
            });
            PopOnclick popOnclick = new PopOnclick();
            love_player_img.setOnClickListener(popOnclick);
            player_gz_img.setOnClickListener(popOnclick);
            player_gift.setOnClickListener(popOnclick);
            player_video_lin.setOnClickListener(popOnclick);
            player_user_info.setOnClickListener(popOnclick);
            fclq_vidio_back.setOnClickListener(popOnclick);
            mViews.add(view);
        }
        mDouYinAdapter = new DouYinAdapter( mViews);
        vp.setAdapter( mDouYinAdapter);
        // mCurrentItem already equals max(position, 0), so the pager and the index agree whether
        // or not the extra was given.
        if (position != -1) {
            vp.setCurrentItem(position);
        }
        // onPageSelected only records the index and pauses. The player moves only after scrolling
        // goes idle, so nothing is reloaded during a drag.
        vp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
                //页面选中后停止播放
                mIjkVideoView.pause();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Skips the move when the pager settles back on the playing page, such as a drag
                // from page 2 that snaps back to 2.
                if (mPlayingPosition == mCurrentItem) return;
                //状态变为0时，说明已经处于交互结束状态
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // From page 2 to 3: selection sets mCurrentItem to 3, then on idle 2 differs
                    // from 3, so the player is released, detached from page 2's frame, and
                    // startPlay adds it to page 3 and sets mPlayingPosition to 3.
                    mIjkVideoView.release();
                    ViewParent parent = mIjkVideoView.getParent();
                    if (parent != null && parent instanceof FrameLayout) {
                        ((FrameLayout) parent).removeView(mIjkVideoView);
                    }

                    startPlay();
                }
            }

        });
        // Deferring the first play to a posted runnable lets the pager lay out its pages first, so
        // the current page's frame is attached when the player is added.
        vp.post(new Runnable() {
            @Override
            public void run() {
                startPlay();
            }
        });
    }





    /**
     * 开始播放
     */
    private void startPlay() {
        // The player goes into the video_play_video frame of page mCurrentItem and plays that
        // Video's URL; mPlayingPosition then marks the page that owns the player.
        FrameLayout video_play_video = mViews.get(mCurrentItem).findViewById(R.id.video_play_video);
        mDouYinController.setSelect(false);
        ViewGroup parent = (ViewGroup) mIjkVideoView.getParent();
        if (parent != null) {
            // A view can have only one parent, so the player is detached first; removeAllViews
            // clears every child of the old container, not only the player.
            parent.removeAllViews();
        }
        video_play_video.addView(mIjkVideoView);
        mIjkVideoView.setUrl(mList.get(mCurrentItem).getUrl());
        mIjkVideoView.setScreenScale(3);
        mIjkVideoView.start();
        mPlayingPosition = mCurrentItem;
    }
    private void initWork() {
        giftBeanDao = ((App) getApplication()).getDaoSession().getGiftBeanDao();
        list = new ArrayList<GiftBean>();
        // The empty list made above is replaced by whatever loadAll returns.
        list = (ArrayList<GiftBean>) giftBeanDao.loadAll();
        // Gifts are loaded before the player and pages are built.
        getData();
    }



    /**
     * 视频通话邀请
     */
    private void callVideo(final Context context, final String toUserId, final int type) {
        // This local dialog shadows the field of the same name. Every callback below and the catch
        // dismiss this local one.
        final QMUITipDialog tipD = new QMUITipDialog.Builder(context)
                 .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                 .setTipWord("正在接通...")
                 .create();
        // The loading dialog stays up until an outcome is known; every success branch, onError and
        // the catch dismiss it.
        try {
            tipD.show();
            final ParamModel param = new ParamModel();
            param.setFromAccount(userBean.getUserId());
            param.setMsgType(type + "");
            param.setToAccount(toUserId);
            // The server's line field picks the outcome: "1" goes on to the call, "2", "3" and "4"
            // show the busy, do-not-disturb and blocked toasts, and null data or any other value
            // shows the offline toast.
            getPresenter().getVideoInfo(userBean.getToken(),param).subscribe(new RxCallback<VideoInfo>() {
                @Override
                public void onSuccess(final VideoInfo data) {
                    if (data != null && data.getLine() != null && data.getLine().equals("1")) {
                        // time 0 means no call: type "1" users see a toast about the other side's
                        // balance, others get a dialog that opens RechargeActivity when they
                        // agree.
                        if (data.getTime() == 0) {
                            if (App.userBean.getType().equals("1")) {
                                ToastUtil.s("对方余额不足");
                            } else {
                                new MaterialDialog.Builder(context).content("余额不足，是否立即去充值？").positiveText("同意").negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                RechargeActivity.start(context);
                                            }
                                        }).show();
                            }
                            tipD.dismiss();
                        } else {
                            // Sends the IM call invitation on the server's channel name; only
                            // after it succeeds is the callee's profile fetched and the call
                            // screen opened.
                            IMHelp.sendVideoCallMsg(data, data.getFromChannelName(), toUserId, type, new TIMValueCallBack<TIMMessage>() {
                                @Override
                                public void onError(int code, String desc) {
                                    tipD.dismiss();
                                    LogUtils.i("IM 一对一消息推送失败！");
                                    ToastUtils.showLong("拨打通话失败！" + code);
                                }

                                @Override
                                public void onSuccess(TIMMessage msg) {
                                    tipD.dismiss();
                                    LogUtils.i("IM 一对一消息推送成功！");
                                    final List<String> users = new ArrayList<>();
                                    users.add(toUserId);
                                    TIMFriendshipManager.getInstance().getUsersProfile(users, false, new TIMValueCallBack<List<TIMUserProfile>>() {
                                        @Override
                                        public void onError(int code, String desc) {
                                            TUIKitLog.e(TAG, "loadUserProfile err code = " + code + ", desc = " + desc);
                                            tipD.dismiss();
                                        }

                                        @Override
                                        public void onSuccess(List<TIMUserProfile> result) {
                                            // Opens PlayerCallActivity once for each returned
                                            // profile, carrying the channel name, call type and
                                            // both tokens from the server reply.
                                            for (TIMUserProfile res : result) {
                                                Log.e("result", "identifier: " + res.getIdentifier() + " nickName: " + res.getNickName());
                                                if (null != res) {
                                                    // This local model shadows the field; it is built
                                                    // from the IM profile, and sex is always set to 1.
                                                    MyUserModel userBean = new MyUserModel();
                                                    userBean.setUserId(res.getIdentifier());
                                                    userBean.setUser_nickname(res.getNickName());
                                                    userBean.setAvatar(res.getFaceUrl());
                                                    userBean.setSex(1);
                                                    userBean.setFromToken(data.getFromToken());
                                                    userBean.setToToken(data.getToToken());
                                                    Intent intent = new Intent(context, PlayerCallActivity.class);
                                                    intent.putExtra("CALL_USER_INFO", userBean);
                                                    intent.putExtra("CALL_CHANNEL_ID", data.getFromChannelName());
                                                    intent.putExtra("CALL_TYPE", type);
                                                    // The "toToken" extra carries the server's
                                                    // fromToken, while the model passed as
                                                    // CALL_USER_INFO holds both tokens.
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
                    // After the base callback handles the error, the loading dialog is dismissed.
                    super.onError(e);
                    tipD.dismiss();
                }
            });
        } catch (Exception e) {
            // This catch only covers failures thrown while building and subscribing to the
            // request; failures during the request arrive through onError instead.
            LogUtils.i("exception:" + e.toString());
            if (tipD != null)
                tipD.dismiss();
        }
    }
}
