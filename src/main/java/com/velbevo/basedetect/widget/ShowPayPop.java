/*
 * A recharge popup that lists ChargeInfo amounts and hands the chosen amount on as an EventBus
 * event. Tapping a row marks only that row as checked on the ChargeInfo objects in chargelist and
 * stores its amount in num. The confirm button needs the agreement checkbox ticked and a non-blank
 * num, then posts a MessagePop carrying the amount and closes the popup. The agreement text opens
 * a web page. As in the other popups, the constructor shows the popup at once, and the background
 * alpha is 0.5f while it is open and 1f after.
 */
package com.velbevo.basedetect.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.softgarden.baselibrary.dialog.LoadingDialog;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.ChargeInfo;
import com.velbevo.basedetect.bean.MessagePop;
import com.velbevo.basedetect.ui.video.adapter.ChargePopAdapter;
import com.velbevo.basedetect.ui.webView.WebViewActivity;
import com.velbevo.basedetect.utils.SPUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：充值pop
 */

public class ShowPayPop {
    private View pView;
    private Button mpay_sure_btn;
    private CheckBox mpay_check;
    private LinearLayout ygp_add_lin;
    private LinearLayout ygp_decrease_lin;
    private TextView pop_czxy;
    /**
     * The caller's list; the item click handler changes the check flag of each entry in it.
     */
    private ArrayList<ChargeInfo> chargelist;
    private RecyclerView pop_recharge_list;
    /**
     * Stays empty until a row is tapped, and confirm rejects a blank value, so the user must pick
     * an amount before paying.
     */
    private String num = "";
    private Context context;
    private PopupWindow popupWindow;
    private RelativeLayout relativeLayout;
    private LoadingDialog loadingDialog;
    private ChargePopAdapter adapter;

    public ShowPayPop(Context context, RelativeLayout relativeLayout, ArrayList<ChargeInfo> chargelist) {
        this.context = context;
        this.relativeLayout = relativeLayout;
        this.chargelist = chargelist;
        ShowPop();
    }

    private void initPop() {
        // 绑定布局
        pView = LayoutInflater.from(context).inflate(R.layout.my_pay_pop, null);
        mpay_check = pView.findViewById(R.id.mpay_check);
        mpay_sure_btn = pView.findViewById(R.id.mpay_sure_btn);
        pop_czxy = pView.findViewById(R.id.pop_czxy);
        pop_recharge_list = pView.findViewById(R.id.pop_recharge_list);
        // 监听
        setListener();

        pop_recharge_list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChargePopAdapter();
        adapter.addData(chargelist);
        pop_recharge_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection, for example tapping position 2 of three rows: entries 0 and 1
                // are unchecked, entry 2 is checked and its amount goes into num.
                for (int i = 0; i < chargelist.size(); i++) {
                    if (i == position) {
                        num = chargelist.get(i).getAmt();
                        chargelist.get(i).setCheck(true);
                    } else {
                        chargelist.get(i).setCheck(false);
                    }
                }
                // Redraws every row so the old selection's checked state is cleared on screen.
                adapter.notifyDataSetChanged();
            }
        });

    }

    private void setListener() {
        pOnclick onclick = new pOnclick();
        mpay_sure_btn.setOnClickListener(onclick);
        pop_czxy.setOnClickListener(onclick);
    }

    /**
     * 监听
     */
    class pOnclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mpay_sure_btn:
                    if (mpay_check.isChecked()) {
                        // The null test also covers a row whose getAmt returned null.
                        if (num == null || num.trim().equals("")) {
                            ToastUtil.s("请选择充值金额");
                            return;
                        }
                        // The amount travels as the second constructor argument, with empty
                        // strings in the other two.
                        EventBus.getDefault().post(new MessagePop("", num, ""));
                        // Listeners only fire after ShowPop has assigned popupWindow; the guard
                        // covers a null all the same.
                        if (popupWindow != null)
                            popupWindow.dismiss();
                    } else {
                        ToastUtil.s("请勾选充值协议！");
                    }
                    break;
                case R.id.pop_czxy:
                    // Opens the recharge agreement in WebViewActivity with that page title.
                    WebViewActivity.start(context, "用户充值协议", "http://pay.example/recharge_az1.html");
                    break;
            }
        }
    }

    /**
     * 设置弹框
     */
    private void ShowPop() {
        initPop();
        // 设置pop的宽高
        popupWindow = new PopupWindow(pView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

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
        // 在窗口中央显示
        popupWindow.showAtLocation(relativeLayout, Gravity.CENTER, 0, 0);
        SPUtils.backgroundAlpha(context, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SPUtils.backgroundAlpha(context, 1f);
            }
        });
    }
}
