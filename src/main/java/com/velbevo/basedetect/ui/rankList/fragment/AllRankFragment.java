/*
 * Reuses DayRankFragment's loading and unfollow handling, overriding only newAdapter so that each
 * load builds an AllRankAdapter for the rows.
 */
package com.velbevo.basedetect.ui.rankList.fragment;

import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.velbevo.basedetect.bean.AttentionInfo;
import com.velbevo.basedetect.ui.rankList.adapter.AllRankAdapter;

/**
 * 总榜：与日榜同一列表，用总榜的适配器
 */
public class AllRankFragment extends DayRankFragment {

    public static AllRankFragment newInstance() {
        return new AllRankFragment();
    }

    @Override
    protected BaseRVAdapter<AttentionInfo> newAdapter() {
        return new AllRankAdapter();
    }
}
