package com.velbevo.basedetect.widget.listener;

/**
 * An entry picked in SpinnerViewPop's list.
 */
public interface OnSpinnerItemClickListener {
    void OnFinished(int position);
}
