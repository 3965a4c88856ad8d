/*
 * Plays one video, given by URL, full screen in a loop, with a back button that closes the screen.
 * start() puts the URL in the launch intent, and initialize reads it back, hides two panels and
 * calls initWork. initWork builds an IjkVideoView with a DouYinController and adds it to the
 * video_play_video container. The view fields must be filled by MyDynamicActivity_ViewBinding
 * before initialize runs, or the calls on them throw NullPointerException. The lifecycle methods
 * pause the player, reset the controller, and on destroy release the player, close BLEManager and
 * leave EventBus.
 */
package com.velbevo.basedetect.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.base.ToolbarActivity;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.VideoModel;
import com.velbevo.basedetect.ble.BLEManager;
import com.velbevo.basedetect.controller.DouYinController;
import com.velbevo.basedetect.ui.dynamic.adapter.RecyclerVideoSmallAdapter;
import com.velbevo.basedetect.ui.todayWork.TodayWorkPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的 点鸡动态
 */
public class MyDynamicActivity extends ToolbarActivity<TodayWorkPresenter> {

    FrameLayout video_play_video;
    ImageView fclq_vidio_back;
    LinearLayout fclq_right_lin;
    LinearLayout my_player_lin;
    private DouYinController mDouYinController;
    private IjkVideoView mIjkVideoView;
    private ArrayList<VideoModel> videos = new ArrayList<>();
    private RecyclerVideoSmallAdapter recommendAdapter;
    private String url;

    /**
     * Stores the URL under the "url" key, which initialize reads back, so the two key strings must
     * stay the same.
     */
    public static void start(Context context, String url) {
        Intent starter = new Intent(context, MyDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected void initialize() {
        EventBus.getDefault().register(this);
        // getExtras() returns null when the activity is launched without extras, so a launch that
        // skips start() throws here.
        url = getIntent().getExtras().getString("url");
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        my_player_lin.setVisibility(View.GONE);
        fclq_right_lin.setVisibility(View.GONE);

        initWork();
        fclq_vidio_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    //初始化播放
    private void initWork(){
        // The player is made in code rather than taken from the layout, so it only shows once it
        // is added to video_play_video below.
        mIjkVideoView = new IjkVideoView(this);
        PlayerConfig config = new PlayerConfig.Builder().setLooping().build(); //开启循环播放
        mIjkVideoView.setPlayerConfig(config);
        mDouYinController = new DouYinController(getActivity());
        mIjkVideoView.setVideoController(mDouYinController);
        video_play_video.addView(mIjkVideoView);
        // The URL must be set before start() so the player has a source to open.
        mIjkVideoView.setUrl(url);
        mIjkVideoView.setScreenScale(3);
        // onResume makes this same call again each time the screen comes back.
        mDouYinController.setSelect(false);
        mIjkVideoView.start();

    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        mIjkVideoView.pause();
        if (null != mDouYinController) {
            // Hides the controller's play icon while the activity is paused.
            mDouYinController.getIvPlay().setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mDouYinController) {
            mDouYinController.setSelect(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; the object is not used again after this.
        mIjkVideoView.release();
        BLEManager.getInstance().close();
        // Unregistering only when registered means a second unregister, or one after a failed
        // initialize, does not throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_video_player;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageMyEvent messageMyEvent) {
    }
}
