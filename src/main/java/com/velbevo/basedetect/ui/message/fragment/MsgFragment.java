/*
 * Shows the message tab. initialize puts a new ConversationFragment into the activity's
 * R.id.fragment container and registers this fragment as an unread-count watcher of
 * ConversationManagerKit. EventBus registration happens in onStart and is undone, together with
 * the watcher, in onDestroyView, so the subscriber methods only fire between those calls. A
 * MessageView event rebuilds the embedded conversation list. A MessageChat event from a type "0"
 * user sends a chat recharge, then refetches the wallet and broadcasts the new balance. Each time
 * the tab becomes visible, the conversation list is reloaded.
 */
package com.velbevo.basedetect.ui.message.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.softgarden.baselibrary.network.RxCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageChat;
import com.tencent.qcloud.tim.uikit.modules.message.MessageMsg;
import com.tencent.qcloud.tim.uikit.modules.message.MessageRefreshNum;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.ToolbarFragment;
import com.velbevo.basedetect.bean.ExpenseInfo;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.MessageView;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.Wallet;
import com.velbevo.basedetect.ui.chat.fragment.ConversationFragment;
import com.velbevo.basedetect.ui.event.EImOnNewMessages;
import com.velbevo.basedetect.ui.main.MainPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面   消息
 */

public class MsgFragment extends ToolbarFragment<MainPresenter> implements ConversationManagerKit.MessageUnreadWatcher {

    @BindView(R.id.msg_page_topBar)
    QMUITopBar msgQMUITopBar;
    @BindView(R.id.msg_no_data)
    LinearLayout msg_no_data;
    private Handler handler;
    private GridLayoutManager mLayoutManager;
    private ConversationFragment conversationFragment;

    /**
     * Creates the fragment with an empty arguments Bundle; no extras are read from it.
     */
    public static MsgFragment newInstance() {
        Bundle args = new Bundle();
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_msg_page;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initialize() {
        ConversationFragment conversationFragment = new ConversationFragment();
        // Uses the activity's framework FragmentManager rather than a child manager.
        // commitAllowingStateLoss lets the swap go through even when it runs after the activity
        // state was saved, for example when an event triggers it.
        getActivity().getFragmentManager().beginTransaction().replace(R.id.fragment, conversationFragment).commitAllowingStateLoss();
        // Runs the queued replace at once, so the conversation fragment is attached before the
        // watcher is added below.
        getActivity().getFragmentManager().executePendingTransactions();
        // Paired with removeUnreadWatcher in onDestroyView; updateUnread receives the counts but
        // ignores them.
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        GroupChatManagerKit.getInstance();
    }

    @Override
    public void updateUnread(int count) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws on a second register
        // of the same subscriber, so this check keeps repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Drops the watcher before the view is torn down, so the manager no longer calls back into
        // this fragment.
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        super.onDestroyView();
    }

    @Override
    protected void lazyLoad() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEventThread(EImOnNewMessages event) {

    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageMsg event) {
        event.getMessage().equals("msg");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageView event) {
        // Re-runs initialize, which replaces the embedded list with a fresh ConversationFragment
        // and adds this watcher again.
        initialize();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        getSystemUnReadMsgCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageChat event) {
        // Only users whose type is "0" are charged; for any other type the event is ignored. The
        // event's flag becomes the recipient id, its message the amount, and its time the first
        // argument of getChatRecharge.
        if (App.userBean.getType().equals("0")) {
            ParamModel model = new ParamModel();
            model.setToId(event.getFlag());
            model.setAmt(event.getMessage());
            getPresenter().getChatRecharge(event.getTime(), "android", model)
                    .subscribe(new RxCallback<ExpenseInfo>() {
                        @Override
                        public void onSuccess(ExpenseInfo expenseInfo) {
                            getWallet();
                        }
                    });
        }
    }

    /**
     * Fetches the balance with the stored token and saves it in App.userBean. It then notifies
     * other screens twice: a MessageMyEvent tagged "amt", and a MessageRefreshNum carrying the
     * balance itself.
     */
    private void getWallet() {
        getPresenter().getWallet(App.userBean.getToken(), "android")
                .subscribe(new RxCallback<Wallet>() {
                    @Override
                    public void onSuccess(Wallet wallet) {
                        App.userBean.setSum(wallet.getBalance());
                        EventBus.getDefault().post(new MessageMyEvent("", "amt", ""));
                        EventBus.getDefault().post(new MessageRefreshNum(wallet.getBalance(), "", ""));
                    }
                });
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads the conversation list each time the tab becomes visible; both the success and
        // the error callback ignore their result.
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    private void getSystemUnReadMsgCount() {
    }
}
