// Stand-in for gyf ImmersionBar 3.x (not served): told when the navigation bar is shown or hidden.
package com.gyf.immersionbar;

public interface OnNavigationBarListener {
    void onNavigationBarChange(boolean show);
}
