package com.velbevo.basedetect.widget.listener;

/**
 * A tap on SpinnerViewPop.
 */
public interface OnSpinnerClickListener {
    void OnFinished();
}
