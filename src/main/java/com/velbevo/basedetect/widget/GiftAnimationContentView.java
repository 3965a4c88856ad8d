/*
 * Vertical stack of gift rows fed by addGift. Gifts wait in a FIFO queue; showNext turns them into
 * rows only while handling is on and fewer than MAX_SHOWN rows show, and each row's removal after
 * SHOW_TIME calls showNext again to fill the freed slot. startHandel turns display on and drains
 * the queue; stopHandel cancels every pending removal and clears the rows but leaves the queue.
 * Calls must run on the main thread, where the removal callbacks also run.
 */
package com.velbevo.basedetect.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.GiftAnimationModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedList;

/**
 * 礼物动画区：收到的礼物排队，同时最多显示 MAX_SHOWN 条，每条显示 SHOW_TIME 毫秒后移除
 */
public class GiftAnimationContentView extends LinearLayout {

    private static final int MAX_SHOWN = 2;
    private static final long SHOW_TIME = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<GiftAnimationModel> queue = new LinkedList<>();
    private boolean handling;

    public GiftAnimationContentView(Context context) {
        this(context, null);
    }

    public GiftAnimationContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void startHandel() {
        handling = true;
        showNext();
    }

    public void stopHandel() {
        handling = false;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }

    public void addGift(GiftAnimationModel model) {
        queue.add(model);
        // Before startHandel the gift only waits in the queue.
        showNext();
    }

    private void showNext() {
        // Example: three gifts arrive together; two rows show, and the third shows at 3000 ms when
        // the first row goes and stays until 6000 ms.
        while (handling && getChildCount() < MAX_SHOWN && !queue.isEmpty()) {
            final View row = giftRow(queue.poll());
            addView(row);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeView(row);
                    showNext();
                }
            }, SHOW_TIME);
        }
    }

    private View giftRow(GiftAnimationModel model) {
        // 36dp in pixels, 108 at density 3.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);

        CircleImageView avatar = new CircleImageView(getContext());
        Glide.with(this).load(model.getUserAvatar()).into(avatar);
        row.addView(avatar, new LayoutParams(size, size));

        TextView text = new TextView(getContext());
        text.setTextColor(getResources().getColor(R.color.white));
        // Nickname on the first line, message on the second.
        text.setText(model.getUserNickname() + "\n" + model.getMsg());
        row.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ImageView icon = new ImageView(getContext());
        Glide.with(this).load(model.getGiftIcon()).into(icon);
        row.addView(icon, new LayoutParams(size, size));
        return row;
    }
}
