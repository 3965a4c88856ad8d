/*
 * Searches by a typed keyword and keeps a per-user search history. initialize reads the saved user
 * from SPUtil, wires the refresh layout, builds the history chips through initHis and hooks the
 * keyboard search key. The search button, a history chip and the keyboard key each set key and
 * then call initWork. initWork sends key with the user's token to SearchPresenter.getSearch, shows
 * the results in a two-column grid, then stores key in the History table when that user has no
 * matching row and rebuilds the chips. The clear button asks in a dialog before deleting the
 * user's history rows and rebuilding the chips.
 */
package com.velbevo.basedetect.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.SPUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.RefreshActivity;
import com.velbevo.basedetect.bean.HomeInfo;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.ble.BLEManager;
import com.velbevo.basedetect.dao.DaoSession;
import com.velbevo.basedetect.dao.HistoryDao;
import com.velbevo.basedetect.dao.bean.History;
import com.velbevo.basedetect.ui.home.presenter.SearchPresenter;
import com.velbevo.basedetect.ui.recommend.adapter.RecommendAdapter;
import com.velbevo.basedetect.utils.DateUtil;
import com.velbevo.basedetect.utils.StatusBarUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索
 */

public class SearchActivity extends RefreshActivity<SearchPresenter> {
    @BindView(R.id.as_search_back)
    ImageView as_search_back;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.as_search_click)
    TextView as_search_click;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_key_word)
    EditText et_key_word;
    @BindView(R.id.search_history_tf)
    TagFlowLayout historyTflayout;
    @BindView(R.id.history_view)
    LinearLayout history_view;
    @BindView(R.id.as_btnclear)
    ImageView as_btnclear;

    /**
     * Latest search results; replaced as a whole on each successful search, never appended to.
     */
    private ArrayList<HomeInfo.UserInfoBean> homeInfo;
    RecommendAdapter recommendAdapter;
    /**
     * Logged-in user read once in initialize; supplies the token for each search and the user id
     * stored with new history rows.
     */
    private MyUserModel userBean;
    /**
     * Trimmed keyword of the current search; set before every initWork call, which reads it both
     * for the request and for the history check.
     */
    private String key;
    private DaoSession session;
    private HistoryDao historyDao;
    /**
     * History rows behind the chips, newest first; the chip adapter reads rows by position from
     * this field, so reassigning it changes which row a chip index points to.
     */
    private List<History> list;
    /**
     * Scratch flag for the duplicate check in initWork; reset to false at the end of each success
     * callback so the next search starts clean.
     */
    private boolean has = false;

    /**
     * Opens the screen from any Context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initialize() {
        StatusBarUtil.setTransparentForWindow(this);
        // Pans the window instead of resizing it when the keyboard opens, so the layout keeps its
        // place under the transparent status bar.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");
        initRefreshLayout();
        initRecyclerView();
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Neither listener loads anything; each just closes its indicator after 1 * 1000 =
                // 1000 ms.
                refreshLayout.finishRefresh(1 * 1000);
            }
        });
        //加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1 * 1000);
            }
        });
        // History loads before any search, so the chips are in place when the screen first shows.
        initHis();
        et_key_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 键盘上的搜索键触发搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed so that whitespace-only input counts as empty, e.g. "  " becomes ""
                    // and is rejected below.
                    key = et_key_word.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        ToastUtil.s("搜索关键字为空！");
                        // Returning true consumes the search action even when input is empty, so
                        // the editor gets no default handling for it.
                        return true;
                    }
                    initWork();
                    return true;
                }
                // Other editor actions fall through to default handling.
                return false;
            }
        });

    }

    /**
     * Reloads this user's history and rebuilds the chip row, or hides both the chips and their
     * container when there are no rows. It runs at startup, after a new keyword is saved and after
     * clearing.
     */
    private void initHis() {
        session = ((App) getApplication()).getDaoSession();
        historyDao = session.getHistoryDao();
        list = new ArrayList<>();
        // Only rows whose UserId equals App.userBean's id are loaded, newest Time first.
        list = historyDao.queryBuilder().orderDesc(HistoryDao.Properties.Time).
                where(HistoryDao.Properties.UserId.eq(App.userBean.getUserId())).list();
        if (list != null && list.size() > 0) {
            historyTflayout.setVisibility(View.VISIBLE);
            history_view.setVisibility(View.VISIBLE);
            historyTflayout.setAdapter(new TagAdapter(list) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    // Inflated with attachToRoot false so that the flow layout adds the view
                    // itself.
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_evaluate_label, historyTflayout, false);
                    textView.setText(list.get(position).getKey());
                    // dp2px turns 6 dp into pixels, and COMPLEX_UNIT_PX makes setTextSize take
                    // that number as a raw pixel size.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.dp2px(6));
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setBackgroundResource(R.drawable.bg_evaluate_un_select);
                    return textView;
                }

                @Override
                public void onSelected(int position, View view) {
                    // Tapping a chip fills the box and searches at once; the lookup by position
                    // relies on list still holding the rows this adapter was built from.
                    et_key_word.setText(list.get(position).getKey());
                    key = et_key_word.getText().toString().trim();
                    initWork();
                }

                @Override
                public void unSelected(int position, View view) {
                }
            });
        } else {
            history_view.setVisibility(View.GONE);
            historyTflayout.setVisibility(View.GONE);
        }

    }

    /**
     * Runs a search for key: the request carries the user token and key wrapped in ParamModel
     * through setbId; on success it rebuilds the result grid and records key in history.
     */
    private void initWork() {
        ParamModel modelB = new ParamModel();
        modelB.setbId(key);
        getPresenter().getSearch(userBean.getToken(), modelB).subscribe(new RxCallback<ArrayList<HomeInfo.UserInfoBean>>() {
            @Override
            public void onSuccess(ArrayList<HomeInfo.UserInfoBean> userInfoBeans) {
                // Starts from an empty list so that a null response reaches the empty branch below
                // and shows the toast.
                homeInfo = new ArrayList<>();


                if (userInfoBeans != null) {
                    homeInfo = userInfoBeans;
                }
                // A new two-column GridLayoutManager and, when there are results, a new
                // RecommendAdapter are made per search, so earlier results are dropped, not
                // merged.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                mRecyclerView.setLayoutManager(gridLayoutManager);
                if (homeInfo != null && homeInfo.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    recommendAdapter = new RecommendAdapter();
                    recommendAdapter.addData(homeInfo);
                    mRecyclerView.setAdapter(recommendAdapter);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    ToastUtil.s("未能搜索到主播信息！");
                }
                session = ((App) getApplication()).getDaoSession();
                historyDao = session.getHistoryDao();
                list = new ArrayList<>();
                // Queried again so that the duplicate check sees rows added since the chips were
                // built.
                list = historyDao.queryBuilder().orderDesc(HistoryDao.Properties.Time).
                        where(HistoryDao.Properties.UserId.eq(App.userBean.getUserId())).list();
                for (History bean : list) {
                    // Comparison is exact after trimming both sides, so case matters: searching
                    // "Abc" and then "abc" stores both.
                    if (bean.getKey().trim().equals(key.trim())) {
                        has = true;
                        break;
                    }
                }

                if (!has) {
                    History history = new History();
                    history.setKey(key);
                    history.setUserId(userBean.getUserId());
                    history.setTime(DateUtil.getNowTime());
                    // New rows get DateUtil.getNowTime() as Time, the column orderDesc sorts on,
                    // so the latest keyword comes first after initHis.
                    historyDao.insert(history);
                    initHis();

                }
                // Reset here because has is a field; without it one duplicate would block every
                // later insert.
                has = false;
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * One handler for all three bound views; it dispatches on the clicked view's id.
     */
    @OnClick({R.id.as_btnclear, R.id.as_search_back, R.id.as_search_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.as_btnclear:
                showPromptDialog();
                break;
            case R.id.as_search_back:
                finish();
                break;
            case R.id.as_search_click:
                key = et_key_word.getText().toString().trim();
                // Same empty-keyword rule as the keyboard search key, applied after trimming.
                if (key.equals("")) {
                    ToastUtil.s("搜索关键字为空！");
                    return;
                }
                initWork();
                break;
        }
    }

    /**
     * Asks for confirmation; only the positive button deletes the user's rows one at a time and
     * then calls initHis, which hides the emptied history area.
     */
    private void showPromptDialog() {
        PromptDialog dialog = new PromptDialog(this);
        dialog
                .setTitle("清除历史搜索")
                .setContent("是否清除所有历史搜索记录？")
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(PromptDialog dialog, boolean positive) {
                        if (positive) {
                            session = ((App) getApplication()).getDaoSession();
                            historyDao = session.getHistoryDao();
                            list = new ArrayList<>();
                            // No ordering is needed here because every matching row is deleted.
                            list = historyDao.queryBuilder().
                                    where(HistoryDao.Properties.UserId.eq(App.userBean.getUserId())).list();
                            if (list.size() > 0) {
                                for (History bean : list) {
                                    historyDao.delete(bean);
                                }
                            }
                            initHis();
                        }
                    }
                })
                .show();
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BLEManager.getInstance().close();
        // isRegistered guards unregister for the case where this activity never subscribed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Receives MessageMyEvent on the main thread; the body takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageMyEvent event) {

    }
}
