/*
 * Binds the two views of MsgFragment. The constructor finds each id in source and stores the view
 * into the fragment field, failing if the view is missing or of another type. unbind sets both
 * fields back to null.
 */
package com.velbevo.basedetect.ui.message.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.velbevo.basedetect.R;

public class MsgFragment_ViewBinding implements Unbinder {
    private MsgFragment target;

    public MsgFragment_ViewBinding(MsgFragment target, View source) {
        this.target = target;

        target.msgQMUITopBar = Utils.findRequiredViewAsType(source, R.id.msg_page_topBar, "field 'msgQMUITopBar'", QMUITopBar.class);
        target.msg_no_data = Utils.findRequiredViewAsType(source, R.id.msg_no_data, "field 'msg_no_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MsgFragment target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msgQMUITopBar = null;
        target.msg_no_data = null;
    }
}
