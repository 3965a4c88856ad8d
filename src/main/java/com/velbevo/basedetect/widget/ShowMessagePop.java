/*
 * Shows a bottom-anchored popup with an artist's avatar, nickname and one of four message strings
 * picked at random, and closes it by itself after five seconds. The constructor hands straight to
 * ShowPop, which first calls initPop to inflate and fill the layout; pView must exist before the
 * PopupWindow is built around it. While the popup is up, SPUtils.backgroundAlpha is called with
 * 0.5f, and the dismiss listener calls it again with 1f whether the timer or the user closed it.
 */
package com.velbevo.basedetect.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.softgarden.baselibrary.dialog.LoadingDialog;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.ArtistInfo;
import com.velbevo.basedetect.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

public class ShowMessagePop {
    private View pView;
    private LoadingDialog loadingDialog;
    private CircleImageView message_img;
    private TextView message_name;
    /**
     * The string resources one message is drawn from; adding an entry needs no other change
     * because the index is bounded by the array length.
     */
    int[] trivias = {R.string.message_pop1, R.string.message_pop2,
            R.string.message_pop3, R.string.message_pop4};
    private Button ygp_sure_btn;
    private TextView message_text;
    private int num;
    private Context context;
    private PopupWindow popupWindow;
    private LinearLayout anchorView;
    private ArtistInfo artistInfo;

    /**
     * Constructing the object shows the popup at once. anchorView only serves as the anchor
     * whose window hosts the popup.
     */
    public ShowMessagePop(Context context, LinearLayout anchorView, ArtistInfo artistInfo) {
        this.context = context;
        this.anchorView = anchorView;
        this.artistInfo = artistInfo;
        ShowPop();
    }

    private void initPop() {
        // 绑定布局
        pView = LayoutInflater.from(context).inflate(R.layout.message_pop, null);
        message_img = pView.findViewById(R.id.message_img);
        message_name = pView.findViewById(R.id.message_name);
        message_text = pView.findViewById(R.id.message_text);

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.top_logo);
        // Loads the artist image into the circular view, with options set to show top_logo as the
        // error image when the load fails.
        Glide.with(context).load(artistInfo.getImg()).apply(options).into(message_img);
        message_name.setText(artistInfo.getNick());
        Random random = new Random();
        // nextInt(trivias.length) returns 0 to length - 1, so with four entries the index is 0 to
        // 3 and always in range.
        message_text.setText(trivias[random.nextInt(trivias.length)]);
        // 监听
        setListener();


    }

    /**
     * 监听
     */
    private void setListener() {
    }

    /**
     * 监听
     */
    class pOnclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }

    /**
     * 设置弹框
     */
    private void ShowPop() {
        initPop();
        // 设置pop的宽高
        popupWindow = new PopupWindow(pView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //允许点击外部消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置动画
        popupWindow.setAnimationStyle(R.style.PopAnimation);
        //设置软件盘弹出的模式
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 可触屏
        popupWindow.setTouchable(true);
        // 设置可以获得焦点
        popupWindow.setFocusable(true);
        // 设置点击外部取消弹框
        popupWindow.setOutsideTouchable(false);
        // 在窗口底部显示，向上偏移100
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 100);
        SPUtils.backgroundAlpha(context, 0.5f);
        // A no-argument Handler binds to the calling thread's Looper, so the constructor must run
        // on a thread that has one, normally the UI thread; after 5000 ms the popup is closed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 5000);
        // The listener is attached after the popup is shown but before the 5000 ms timer can fire,
        // so the timed dismissal still restores the background alpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SPUtils.backgroundAlpha(context, 1f);
            }
        });
    }
}
