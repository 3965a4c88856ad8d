/*
 * Bottom-sheet dialog for sending a gift to one user: it shows the given GiftBean list as a single
 * four-column grid page inside a view pager and lets the user pick one gift and a count. The
 * constructor inflates the layout, wires the views, fills the count choices and builds the gift
 * page, in that order. On send, it takes the checked gift from the shared list, checks the cached
 * balance against the cost, and either offers a recharge or posts a MessageGiftEvent on EventBus.
 * While registered on EventBus, the dialog also refreshes its balance text whenever a
 * MessageMyEvent with message "amt" arrives.
 */
package com.velbevo.basedetect.widget;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.bean.GiftModel;
import com.velbevo.basedetect.bean.MessageGiftEvent;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.SpinnearBean;
import com.velbevo.basedetect.bean.custommsg.CustomMsgPrivateGift;
import com.velbevo.basedetect.dao.bean.GiftBean;
import com.velbevo.basedetect.json.JsonRequestDoPrivateSendGif;
import com.velbevo.basedetect.recycler.GiftCountAdaper;
import com.velbevo.basedetect.recycler.RecycleViewGiftItemAdapter;
import com.velbevo.basedetect.recycler.RecyclerGiftCount;
import com.velbevo.basedetect.ui.user.activity.RechargeActivity;
import com.velbevo.basedetect.widget.listener.OnSpinnerClickListener;
import com.velbevo.basedetect.widget.listener.OnSpinnerItemClickListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class GiftBottomDialog extends BottomSheetDialog implements View.OnClickListener {


    /**
     * Opens the count popup from showPopTop, which also anchors the popup above it and relabels it
     * as "x" plus the chosen count.
     */
    private Button giftCount;

    /**
     * Delivered on the main thread because it writes to a TextView; it only reacts to the "amt"
     * message and rereads the balance from App.userBean rather than from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageMyEvent event) {
        if (event.getMessage().equals("amt")) {
            dg_count.setText(App.userBean.getSum() + "");
        }
    }

    public interface DoSendGiftListen {
        void onSuccess(JsonRequestDoPrivateSendGif doSendGiftBean);
    }

    public static final String TO_USER_ID = "TO_USER_ID";
    /**
     * Root array name and item keys for the JSON asset read by parseJsonArray; the check-color key
     * is optional per item.
     */
    public static final String LISTROOTNODE = "spinnerList";
    public static final String KEY_LISTITEM_NAME = "paraName";
    public static final String KEY_LISTITEM_VALUE = "paraValue";
    public static final String KEY_LISTITEM_CHECKCOLOR = "checkColor";
    /**
     * Count choices for the spinner; each entry pairs a display label with a digits-only value.
     */
    private ArrayList<SpinnearBean> mSpinnerList;
    //礼物数量的RecyclerView
    private RecyclerView giftCountPopRv;
    //礼物数量的adapter
    private RecyclerGiftCount mGiftCountAdapter;
    //礼物数量，批量购买的个数
    private List<String> mGiftCountList = new ArrayList<>();

    // giftViewPager 集合
    private List<GiftModel> giftModelList = new ArrayList<>();
    //我的礼物
    private List<GiftModel> myGiftModelList = new ArrayList<>();
    /**
     * Pages shown by the pager; refreshGiftAdapter clears it and adds a single page, so the pager
     * shows one page.
     */
    private List<View> giftPageItemList = new ArrayList<>();
    private QMUIViewPager qmuiViewPager;
    private QMUIPagerAdapter qmuiPagerAdapter;

    /**
     * 可用余额
     */
    private TextView dg_count;
    public static final String TYPE = "TYPE";
    private TextView getCoin;
    private SpinnerViewPop spinnerView_pop;
    private RelativeLayout rl_menu;
    /**
     * Sent as a string alongside the gift in the posted MessageGiftEvent; setType must be called
     * before the send button to take effect.
     */
    private int type = 0;
    private Button sendGiftButton;
    private RecyclerView mRvGiftCountList;
    private String chanelId = "";
    private Context context;
    private String toUserId;
    /**
     * Count chosen in the popup, parsed from the leading number of a label; starts at 1.
     */
    private int giftCountNum = 1;
    private String giftId;
    private ArrayList<GiftBean> mlist;
    /**
     * Last gift found checked when send was pressed; stays null until a checked gift is found.
     */
    private GiftBean giftBean;

    /**
     * The mlist passed in is the same list the grid marks as checked and the send button scans, so
     * selection state lives on its GiftBean objects.
     */
    public GiftBottomDialog(Context context, String toUserId, ArrayList<GiftBean> mlist) {
        super(context, R.style.dialogGift);
        this.context = context;
        this.toUserId = toUserId;
        this.mlist = mlist;
        // Registered at construction so that balance updates reach onShowMessageEvent while this
        // dialog is open; onStop unregisters it when the dialog is dismissed, and onStart
        // registers it again if it is shown again.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A dialog shown for the first time is already registered by the constructor, and EventBus
        // rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gift, null);
        // Fixed sheet height of 330 dp, converted to pixels for the layout params.
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(330)));
        // initView must run first: initData uses spinnerView_pop, and building the gift page needs
        // qmuiViewPager and the adapter that initView creates.
        initView();
        initData();
        initEvents();
    }

    private void initData() {
        mSpinnerList = new ArrayList<>();
        // Labels keep the number before the bracket and the value holds just the digits, so
        // selecting a value yields text that parses as an integer.
        mSpinnerList.add(new SpinnearBean("9999(天长地久)", "9999"));
        mSpinnerList.add(new SpinnearBean("1314(一生一世)", "1314"));
        mSpinnerList.add(new SpinnearBean("999(我爱你)", "999"));
        mSpinnerList.add(new SpinnearBean("520(爱之箭)", "520"));
        mSpinnerList.add(new SpinnearBean("168(一路发)", "168"));
        mSpinnerList.add(new SpinnearBean("99(长久)", "99"));
        mSpinnerList.add(new SpinnearBean("88(双发)", "88"));
        mSpinnerList.add(new SpinnearBean("66(大顺)", "66"));
        mSpinnerList.add(new SpinnearBean("11(一心一意)", "11"));
        mSpinnerList.add(new SpinnearBean("1", "1"));
        spinnerView_pop.setData(mSpinnerList);
        // Index 9 is the tenth and last entry, the plain "1", so a single gift is preselected.
        spinnerView_pop.setSelectedIndexAndText(9);
        requestGetGift();
    }

    private void initEvents() {
        spinnerView_pop.setOnSpinnerClickListener(new OnSpinnerClickListener() {
            @Override
            public void OnFinished() {
                spinnerView_pop.PopupListDialog();
            }
        });
        spinnerView_pop.setOnSpinnerItemClickListener(new OnSpinnerItemClickListener() {
            @Override
            public void OnFinished(int position) {
            }
        });
    }

    private void initView() {
        rl_menu = findViewById(R.id.rl_menu);
        spinnerView_pop = findViewById(R.id.spinnerView_pop);
        spinnerView_pop.setHandedPopup(true);
        mRvGiftCountList = findViewById(R.id.rv_count_list);
        dg_count = findViewById(R.id.dg_count);
        getCoin = findViewById(R.id.tv_get_money);
        sendGiftButton = findViewById(R.id.btn_send_gift);
        giftCount = findViewById(R.id.btn_gift_count);
        sendGiftButton.setOnClickListener(this);
        giftCount.setOnClickListener(this);
        getCoin.setOnClickListener(this);
        dg_count.setText(App.userBean.getSum() + "");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvGiftCountList.setLayoutManager(linearLayoutManager);
        // The same ten labels feed the count popup; showPopTop reads only the number before the
        // bracket from each one.
        mGiftCountList.add("9999(天长地久)");
        mGiftCountList.add("1314(一生一世)");
        mGiftCountList.add("999(我爱你)");
        mGiftCountList.add("520(爱之箭)");
        mGiftCountList.add("168(一路发)");
        mGiftCountList.add("99(长久)");
        mGiftCountList.add("88(双发)");
        mGiftCountList.add("66(大顺)");
        mGiftCountList.add("11(一心一意)");
        mGiftCountList.add("1");
        mGiftCountAdapter = new RecyclerGiftCount(getContext(), mGiftCountList);
        mRvGiftCountList.setAdapter(mGiftCountAdapter);
        qmuiViewPager = findViewById(R.id.view_page);
        // At this point giftPageItemList is still empty, so the pager starts with zero pages until
        // refreshGiftAdapter adds the gift grid.
        newAdaper();
        qmuiViewPager.setAdapter(qmuiPagerAdapter);
    }

    public void hideMenu() {
        rl_menu.setVisibility(View.GONE);
    }

    /**
     * Builds a pager adapter over giftPageItemList and stores it in qmuiPagerAdapter as well as
     * returning it; every page is a view created earlier, not one built on demand.
     */
    private QMUIPagerAdapter newAdaper() {
        qmuiPagerAdapter = new QMUIPagerAdapter() {
            @Override
            protected Object hydrate(ViewGroup container, int position) {
                return giftPageItemList.get(position);
            }

            @Override
            protected void populate(ViewGroup container, Object item, int position) {
                // A View can have only one parent, so if the page is still attached somewhere its
                // old container is emptied before addView, which would otherwise throw.
                View view = giftPageItemList.get(position);
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                container.addView(giftPageItemList.get(position));
            }

            @Override
            protected void destroy(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return giftPageItemList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        return qmuiPagerAdapter;
    }


    /**
     * The value is later appended to an empty string and passed to the MessageGiftEvent
     * constructor.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setChanelId(String chanelId) {
        this.chanelId = chanelId;
    }


    private void requestGetGift() {
        // Always page 1, so refreshGiftAdapter attaches the new adapter to the pager.
        refreshGiftAdapter(1, mlist);
    }

    /**
     * Inflates one grid page for the list, with a click handler that keeps exactly one gift
     * checked, then makes that page the only entry in giftPageItemList.
     */
    private void refreshGiftAdapter(int page, List<GiftBean> list) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_recycleview, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_content_list);
        RecycleViewGiftItemAdapter giftItemAdapter = new RecycleViewGiftItemAdapter(getContext(), list, page);
        recyclerView.setAdapter(giftItemAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        giftItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-select: the clicked position is checked and every other gift is
                // unchecked, e.g. clicking position 2 of five leaves only index 2 true.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setCheck(true);
                    } else {
                        list.get(i).setCheck(false);
                    }
                }
                giftItemAdapter.notifyDataSetChanged();
            }
        });
        giftPageItemList.clear();
        giftPageItemList.add(view);
        // A fresh adapter is built over the updated page list; only when page is 1 is it set on
        // the pager, and in either case notifyDataSetChanged is called on it.
        qmuiPagerAdapter = newAdaper();
        if (page == 1) {
            qmuiViewPager.setAdapter(qmuiPagerAdapter);
        }
        qmuiPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_gift_count:
                showPopTop();
                break;
            case R.id.btn_send_gift:
                // Takes the first checked gift from the shared list; the flags were set by the
                // grid's click handler.
                for (GiftBean giftBean : mlist) {
                    if (giftBean.isCheck()) {
                        this.giftBean = giftBean;
                        break;
                    }
                }
                // This giftBean is the field, as the loop variable is out of scope here; a gift
                // without an explain text is treated the same as no selection.
                if (giftBean == null || giftBean.getExplain() == null) {
                    ToastUtil.s("请选择礼物！");
                    return;
                }
                // The count comes from the spinner text, which must parse as an integer, and the
                // balance must exceed the cost: with count 520 and amount 2 the cost is 1040, so a
                // balance of 1040 still opens the recharge prompt, while 1041 passes.
                if (App.userBean.getSum() < Integer.valueOf(spinnerView_pop.getText()) * giftBean.getAmount() + 1) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                            .content("余额不足，是否立即去充值？")
                            .positiveText("同意")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Opens the recharge screen; this dialog is not dismissed and
                                    // stays open behind it.
                                    RechargeActivity.start(context);
                                }
                            });
                    builder.show();
                    return;
                }
                CustomMsgPrivateGift customMsgPrivateGift = new CustomMsgPrivateGift();
                customMsgPrivateGift.setTo_user_id(toUserId);
                customMsgPrivateGift.setNumber(spinnerView_pop.getText());
                customMsgPrivateGift.setName(giftBean.getExplain());
                customMsgPrivateGift.setProp_icon(giftBean.getImg());
                customMsgPrivateGift.setGiftImage(giftBean.getUrl());
                customMsgPrivateGift.setPrice(giftBean.getAmount());
                customMsgPrivateGift.setType(23);
                // Sender and receiver texts embed the spinner count and the gift's explain text,
                // e.g. count 99 gives "送给你99个礼物" followed by the name.
                customMsgPrivateGift.setFrom_msg("送给你" + spinnerView_pop.getText() + "个礼物" + giftBean.getExplain());
                customMsgPrivateGift.setTo_msg("收到" + spinnerView_pop.getText() + "个礼物" + giftBean.getExplain());
                // Nothing is sent from here directly: the message, the gift's own type and this
                // dialog's type go out as one event, and the dialog stays open afterwards.
                EventBus.getDefault().post(new MessageGiftEvent(customMsgPrivateGift, giftBean.getType(), type + ""));
                break;
            case R.id.tv_get_money:

                break;
        }
    }

    private void restarLayout() {
        giftCount.setVisibility(View.GONE);
        giftCountNum = 1;
        giftId = "0";
    }

    /**
     * Builds the count popup on each call from mGiftCountList and shows it over the count button;
     * choosing a row closes the popup and stores the parsed count.
     */
    private void showPopTop() {
        View view = LayoutInflater.from(context).inflate(R.layout.gift_count_pop_layout, null);
        final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context).setView(view).create();
        // A negative y offset shows the popup above the button instead of below it: a 40 px button
        // and a 300 px popup give an offset of -350 px, including a 10 px gap.
        popWindow.showAsDropDown(giftCount, 0, -(giftCount.getHeight() + popWindow.getHeight() + 10));
        giftCountPopRv = view.findViewById(R.id.gift_count_pop_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        giftCountPopRv.setLayoutManager(linearLayoutManager);
        GiftCountAdaper adaper = new GiftCountAdaper(getContext(), mGiftCountList);
        giftCountPopRv.setAdapter(adaper);
        adaper.setClickItemListener(new GiftCountAdaper.ClickItemListener() {
            @Override
            public void onItemClickListener(int position) {
                popWindow.dissmiss();
                // entries look like "520(爱之箭)"; only the leading number is the count
                String countText = mGiftCountList.get(position);
                int bracket = countText.indexOf('(');
                // Labels without a bracket are parsed whole, e.g. "1" gives 1, while "520(爱之箭)"
                // has its bracket at index 3 and gives 520.
                giftCountNum = Integer.parseInt(bracket >= 0 ? countText.substring(0, bracket) : countText);
                giftCount.setText("x" + giftCountNum);
            }
        });

    }

    /**
     * Reads a spinner list from a JSON asset shaped as an object whose "spinnerList" array holds
     * items with paraName, paraValue and an optional checkColor; every item starts unselected.
     */
    private ArrayList<SpinnearBean> parseJsonArray(String strFileName) throws Exception {
        ArrayList<SpinnearBean> spinnerlist = new ArrayList<SpinnearBean>();
        String jsonString = getStringFromAssert(context, strFileName);
        // An empty string is what getStringFromAssert returns when the asset cannot be read (and
        // also for an empty file), so both cases give null rather than an empty list.
        if (jsonString.equals("")) {
            return null;
        }
        JSONObject jo = new JSONObject(jsonString);
        JSONArray ja = jo.getJSONArray(LISTROOTNODE);
        for (int i = 0; i < ja.length(); i++) {
            SpinnearBean sb = new SpinnearBean();
            JSONObject jsobj = ja.getJSONObject(i);
            sb.setParaName(jsobj.getString(KEY_LISTITEM_NAME));
            sb.setParaValue(jsobj.getString(KEY_LISTITEM_VALUE));
            if (jsobj.has(KEY_LISTITEM_CHECKCOLOR)) {
                sb.setCheckColor(jsobj.getString(KEY_LISTITEM_CHECKCOLOR));
            }
            sb.setSelectedState(false);
            spinnerlist.add(sb);
        }
        return spinnerlist;
    }

    /**
     * Reads the whole asset one byte at a time into memory and decodes it as UTF-8; any exception
     * shows a toast and leaves the result as an empty string.
     */
    public String getStringFromAssert(Context context, String strFileName) {
        String content = "";
        try {
            InputStream is = context.getResources().getAssets().open(strFileName);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int i;
            while ((i = is.read()) != -1) {
                baos.write(i);
            }
            byte[] buff = baos.toByteArray();
            baos.close();
            is.close();
            content = new String(buff, "UTF-8");
        } catch (Exception e) {
            Toast.makeText(context, "对不起，没有找到指定文件！", Toast.LENGTH_SHORT).show();
        }
        return content;
    }

}
