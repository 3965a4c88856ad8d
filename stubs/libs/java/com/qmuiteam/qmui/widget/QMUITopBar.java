// Stand-in for the QMUI 1.x top bar (not served): a plain bar that holds what its layout puts in it.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class QMUITopBar extends RelativeLayout {

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
