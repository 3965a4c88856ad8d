// Stand-in for the softgarden base library (not served): a presenter attached to the screen that owns it.
package com.softgarden.baselibrary.base;

public interface IBasePresenter {

    void attachView(IBaseDisplay view);

    void detachView();
}
