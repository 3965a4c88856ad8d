/*
 * Shows an artist's profile details in a refreshable fragment. newInstance stores the ArtistInfo
 * in the arguments. initEventAndData resets the state flags, sets the soft input mode and calls
 * lazyLoad, which logs the system language and the saved language. It then reads the artist back
 * and fills the text views in initWork. Destroying the fragment also closes the BLEManager
 * instance.
 */
package com.velbevo.basedetect.ui.host.fragment;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.softgarden.baselibrary.base.BaseFragment;
import com.softgarden.baselibrary.utils.BaseSPManager;
import com.softgarden.baselibrary.utils.L;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.base.RefreshFragment;
import com.velbevo.basedetect.bean.ArtistInfo;
import com.velbevo.basedetect.bean.ListBean;
import com.velbevo.basedetect.bean.LiveCategory;
import com.velbevo.basedetect.bean.ProcessDetail;
import com.velbevo.basedetect.ble.BLEManager;
import com.velbevo.basedetect.ui.todayWork.TodayWorkPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PersonDataFragment extends RefreshFragment<TodayWorkPresenter> {

    //创建fragment
    public static PersonDataFragment newInstance(ArtistInfo artist) {
        // The artist travels in the Bundle, so each instance shows its own, also when recreated.
        Bundle args = new Bundle();
        args.putSerializable("artistInfo", artist);
        PersonDataFragment fragment = new PersonDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int mPageSize = 10;
    private int mCurrentPageIndex = 1;
    private int totalPage;
    private ArtistInfo artistInfo;
    private List<ListBean> listData;
    private ArrayList<BaseFragment> fragments;
    private List<CharSequence> listTitle;
    private List<LiveCategory> listCategory;
    private ArrayList<ProcessDetail> mdata;
    /**
     * These three flags are set back to these start values on each initEventAndData call.
     */
    boolean isRestorePageNum = false;
    protected boolean isCreated = false;
    protected boolean isFirstShow = true;
    /**
     * Bound by PersonDataFragment_ViewBinding; initWork fills only the first six of these views.
     */
    @BindView(R.id.fpd_id)
    TextView fpd_id;
    @BindView(R.id.fpd_autograph)
    TextView fpd_autograph;
    @BindView(R.id.fpd_height)
    TextView fpd_height;
    @BindView(R.id.fpd_threeCircles)
    TextView fpd_threeCircles;
    @BindView(R.id.fpd_constellation)
    TextView fpd_constellation;
    @BindView(R.id.fpd_listeningRate)
    TextView fpd_listeningRate;
    @BindView(R.id.fpd_label_one)
    TextView fpd_label_one;
    @BindView(R.id.fpd_label_two)
    TextView fpd_label_two;
    @BindView(R.id.fpd_label_three)
    TextView fpd_label_three;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_data;
    }


    protected void initEventAndData() {
        isRestorePageNum = false;
        isCreated = true;
        isFirstShow = true;

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//防止虚拟软件键盘把布局挤压变形

        // Here lazyLoad only logs, so calling it before the artist is read has no effect on
        // initWork.
        lazyLoad();
        // Needs the "artistInfo" argument put in by newInstance; an instance made without
        // arguments fails on this line.
        artistInfo = (ArtistInfo) getArguments().getSerializable("artistInfo");
        initWork();
    }

    private void initWork() {
        fpd_id.setText(artistInfo.getArtistId());
        // Autograph and constellation are skipped when null, which keeps whatever the layout
        // already shows; the other four fields are set as given.
        if (artistInfo.getAutograph() != null) {
            fpd_autograph.setText(artistInfo.getAutograph());
        }
        fpd_height.setText(artistInfo.getHeight());
        fpd_threeCircles.setText(artistInfo.getThreeCircles());
        if (artistInfo.getConstellation() != null) {
            fpd_constellation.setText(artistInfo.getConstellation());
        }
        fpd_listeningRate.setText(artistInfo.getListeningRate());
    }


    @Override
    public void onRefresh() {

    }


    public void onPause() {
        super.onPause();
    }


    public void onResume() {
        super.onResume();

    }


    @Override
    protected void lazyLoad() {
        // Logs the device's default locale, then the language stored through BaseSPManager.
        L.d("系统语言=" + Locale.getDefault().getLanguage() + "  " + Locale.getDefault().getCountry());
        L.d("语言=" + BaseSPManager.getLanguage().getLanguage() + "  " + BaseSPManager.getLanguage().getCountry());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the instance returned by BLEManager.getInstance() after the base teardown has
        // run.
        BLEManager.getInstance().close();
    }
}
