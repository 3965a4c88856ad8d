// Stand-in for the softgarden base library (not served): the row holder of the library's RecyclerView adapter (a BRVAH BaseViewHolder).
package com.softgarden.baselibrary.base;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class BaseRVHolder extends BaseViewHolder {

    public BaseRVHolder(View view) {
        super(view);
    }
}
