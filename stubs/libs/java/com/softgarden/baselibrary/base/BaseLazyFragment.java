// Stand-in for the softgarden base library (not served): a base fragment whose data loads the first time the user sees it, with visibility callbacks for pager pages and shown/hidden tabs.
package com.softgarden.baselibrary.base;

public abstract class BaseLazyFragment<P extends IBasePresenter> extends BaseFragment<P> {

    private boolean mResumed;
    private boolean mVisible;
    private boolean mFirstVisibleDone;

    @Override
    protected void initialize() {
        initEventAndData();
    }

    protected abstract void initEventAndData();

    /** Loads the fragment's data; run once, the first time the user sees it. */
    protected void lazyLoad() {
    }

    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        dispatchVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        dispatchVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility();
    }

    @Override
    public void onDestroyView() {
        mResumed = false;
        mVisible = false;
        mFirstVisibleDone = false;
        super.onDestroyView();
    }

    private void dispatchVisibility() {
        boolean visible = mResumed && getUserVisibleHint() && !isHidden();
        if (visible == mVisible) return;
        mVisible = visible;
        if (!visible) {
            onUserInvisible();
        } else if (!mFirstVisibleDone) {
            mFirstVisibleDone = true;
            onFirstUserVisible();
            lazyLoad();
        } else {
            onUserVisible();
        }
    }
}
