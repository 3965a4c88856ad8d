/*
 * Binds a list of strings to rows of item_process_detail, showing each string after a one-based
 * number and the 、 mark.
 */
package com.velbevo.basedetect.ui.host.adapter;

import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.velbevo.basedetect.R;

public class ProcessDetailAdapter extends BaseRVAdapter<String> {
    public ProcessDetailAdapter() {
        super(R.layout.item_process_detail);
    }

    @Override
    public void onBindVH(BaseRVHolder holder,String t, int position) {
        // Position is zero-based, so the first row (position 0) shows "1、".
        holder.setText(R.id.process_gf_num,(position+1)+"、")
                 .setText(R.id.process_gf_text,  t);
    }
}
