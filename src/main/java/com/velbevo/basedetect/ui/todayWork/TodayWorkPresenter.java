package com.velbevo.basedetect.ui.todayWork;

import com.softgarden.baselibrary.base.BasePresenter;

/**
 * 今日工作页面的 Presenter（页面不发请求）
 */
public class TodayWorkPresenter extends BasePresenter {
}
