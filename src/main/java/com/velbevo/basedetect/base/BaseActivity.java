package com.velbevo.basedetect.base;

import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * 普通页面的父类，行为都在 BaseMyActivity 中
 */
public abstract class BaseActivity<P extends IBasePresenter> extends BaseMyActivity<P> {
}
