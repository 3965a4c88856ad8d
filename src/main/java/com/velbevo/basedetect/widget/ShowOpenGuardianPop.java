/*
 * Shows a popup from the open_guardian_pop layout in the centre of the screen as soon as the
 * object is constructed. ShowPop calls initPop first so the inflated view exists before the
 * PopupWindow wraps it, then shows the popup and calls SPUtils.backgroundAlpha with 0.5f, pairing
 * it with 1f in the dismiss listener. showMenuDialog builds a separate QMUI menu dialog of three
 * fixed items; picking one shows a short toast naming it and closes that dialog.
 */
package com.velbevo.basedetect.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.softgarden.baselibrary.dialog.LoadingDialog;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.utils.SPUtils;

public class ShowOpenGuardianPop {
    private View pView;
    private LinearLayout guardian_time_lin;
    private EditText ygp_edit, ygp_num_edit;
    private Button ygp_sure_btn;
    private LinearLayout ygp_add_lin;
    private int num;
    private Context context;
    private PopupWindow popupWindow;
    private Button anchorView;
    private LoadingDialog loadingDialog;
    /**
     * The style handed to the menu dialog builder in showMenuDialog.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * The constructor shows the popup immediately. The button passed as anchorView only
     * supplies the window the popup attaches to.
     */
    public ShowOpenGuardianPop(Context context, Button anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        ShowPop();
    }

    private void initPop() {
        // 绑定布局
        pView = LayoutInflater.from(context).inflate(R.layout.open_guardian_pop, null);

        // 监听
        setListener();


    }

    private void setListener() {
        // The listener instance is created here but not attached to any view in this method.
        pOnclick onclick = new pOnclick();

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

    private void showMenuDialog() {
        final String[] items = new String[]{"选择1", "选择2", "选择3"};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(context);
        // Items appear in array order, so the index that reaches the callback matches the items
        // array.
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped item's index, 0 to 2 for the three items, so items[which] is
                // the label the user picked.
                Toast.makeText(context, "你选择了 " + items[which], Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        // The dialog is built with mCurrentDialogStyle and shown right away; it is separate from
        // the popup window.
        builder.create(mCurrentDialogStyle).show();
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
        // 在窗口中央显示
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        SPUtils.backgroundAlpha(context, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5f alpha set just after showing, whatever closed the popup.
                SPUtils.backgroundAlpha(context, 1f);
            }
        });
    }
}
