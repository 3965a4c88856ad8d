/*
 * Customizes a Tencent IM chat screen and draws the app's custom messages inside it.
 * customizeChatLayout sets the bubble text colors (white on the right, black on the left),
 * disables audio input and installs CustomMessageDraw as the custom-message listener, so it must
 * run before custom messages are shown. For each custom element, the listener parses the element's
 * bytes as JSON into CustomMsgPrivateGift and picks a view from its type field: a gift card for
 * 23, and a one-line bracketed label for 12, 14 and 13. Every view is inflated from the
 * application instance, not from the stored context.
 */
package com.velbevo.basedetect.ui.im;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.bean.custommsg.CustomMsgPrivateGift;
import com.velbevo.basedetect.utils.DemoLog;
import com.velbevo.basedetect.utils.Utils;

/**
 * 与ChatLayout相关的辅助类，用于定制ChatLayout
 * 该类封装了一些ChatLayout的自定义设置以及自定义消息的渲染
 */
public class ChatLayoutHelper {
    private Context mContext;
    private MessageLayout messageLayout;
    private static final String TAG = ChatLayoutHelper.class.getSimpleName();

    public ChatLayoutHelper(Context context){
        mContext = context;
    }

    // 定制聊天页面的一些样式
    public void customizeChatLayout(ChatLayout layout) {
        // Overwritten on every call, so it refers to the message layout of the last ChatLayout
        // customized.
        messageLayout = layout.getMessageLayout();

        // 修改消息Item字体颜色
        messageLayout.setRightChatContentFontColor(Color.WHITE);
        messageLayout.setLeftChatContentFontColor(Color.BLACK);

        //设置自定义消息渲染时回调
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());

        //隐藏语音按钮
        layout.getInputLayout().disableAudioInput(true);

    }

    public class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(ICustomMessageViewGroup viewGroup, MessageInfo messageInfo) {
            // Any element that is not a TIMCustomElem returns here without adding a view.
            if (!(messageInfo.getElement() instanceof TIMCustomElem)) {
                return;
            }
            TIMCustomElem elem = (TIMCustomElem) messageInfo.getElement();
            CustomMsgPrivateGift customMsgPrivateGift = null;
            try {
                // The bytes are decoded with the platform default charset; a parse failure is
                // caught and logged, which leaves the value null so the check below returns.
                customMsgPrivateGift = new Gson().fromJson(new String(elem.getData()), CustomMsgPrivateGift.class);
            } catch (Exception e) {
                DemoLog.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }
            if (customMsgPrivateGift == null) {
                DemoLog.e(TAG, "No Custom Data: " + new String(elem.getData()));
                return;
            }
            // type=23 礼物；12 拨打视频/语音通话；14 结束通话；13 通话回复
            if (customMsgPrivateGift.getType() == 23) {
                View giftMsg;
                // Gifts sent by this user use the rv_ layout with "送给" plus the to_msg label;
                // gifts from the other side use the sv_ layout.
                if (messageInfo.getTIMMessage().isSelf()) {
                    giftMsg = LayoutInflater.from(App.getInstances()).inflate(R.layout.view_private_recived_gift_msg, null, false);
                    ImageView giftImage= giftMsg.findViewById(R.id.rv_gift);
                    TextView giftText= giftMsg.findViewById(R.id.rv_msg);
                    TextView giftNum= giftMsg.findViewById(R.id.rv_num);
                    giftText.setText("送给" + customMsgPrivateGift.getTo_msg());
                    // Matches the right-bubble font color.
                    giftText.setTextColor(Color.WHITE);
                    // The count line joins the gift name, "×" and the number; for example, name
                    // "Rose" with number 3 shows "Rose×3".
                    giftNum.setText(customMsgPrivateGift.getName() + "×" + customMsgPrivateGift.getNumber());
                    giftNum.setTextColor(-74240);
                    giftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    giftNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                    Utils.loadBdImg(customMsgPrivateGift.getProp_icon(),giftImage);
                } else {
                    giftMsg = LayoutInflater.from(App.getInstances()).inflate(R.layout.view_private_send_gift_msg, null, false);
                    ImageView giftImage= giftMsg.findViewById(R.id.sv_gift);
                    TextView giftText= giftMsg.findViewById(R.id.sv_msg);
                    TextView giftNum= giftMsg.findViewById(R.id.sv_num);
                    // A null, empty or whitespace-only sender name selects the from_msg,
                    // name×number and prop_icon form; any other name switches to senderName,
                    // giftNumber and giftImage, loaded with loadHttpImg instead of loadBdImg.
                    if (customMsgPrivateGift.getSenderName() == null || customMsgPrivateGift.getSenderName().trim().equals("")) {
                        giftText.setText("收到" + customMsgPrivateGift.getFrom_msg());
                        giftNum.setText(customMsgPrivateGift.getName() + "×" + customMsgPrivateGift.getNumber());
                        Utils.loadBdImg(customMsgPrivateGift.getProp_icon(),giftImage);
                    } else {
                        giftText.setText("" + customMsgPrivateGift.getSenderName());
                        giftNum.setText("" + customMsgPrivateGift.getGiftNumber());
                        Utils.loadHttpImg(customMsgPrivateGift.getGiftImage(),giftImage);
                    }
                    // Matches the left-bubble font color.
                    giftText.setTextColor(Color.BLACK);
                    giftNum.setTextColor(-74240);
                    giftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    giftNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                }
                // Inflated with a null parent, the view is attached to the message bubble only
                // through addMessageContentView.
                viewGroup.addMessageContentView(giftMsg);
            } else if (customMsgPrivateGift.getType() == 12) {
                // Types 12, 14 and 13 share view_private_msg and differ only in the label; the
                // text color follows the same rule set in customizeChatLayout: white for this
                // user's own messages, black for the other side's.
                View msg = LayoutInflater.from(App.getInstances()).inflate(R.layout.view_private_msg, null, false);
                TextView msgText = msg.findViewById(R.id.text_msg);
                msgText.setText("[拨打视频/语音通话]");
                if(messageInfo.getTIMMessage().isSelf()){
                    msgText.setTextColor(Color.WHITE);
                }else{
                    msgText.setTextColor(Color.BLACK);
                }
                viewGroup.addMessageContentView(msg);
            } else if (customMsgPrivateGift.getType() == 14) {
                View msg = LayoutInflater.from(App.getInstances()).inflate(R.layout.view_private_msg, null, false);
                TextView msgText = msg.findViewById(R.id.text_msg);
                msgText.setText("[结束视频/语音通话]");
                if(messageInfo.getTIMMessage().isSelf()){
                    msgText.setTextColor(Color.WHITE);
                }else{
                    msgText.setTextColor(Color.BLACK);
                }
                viewGroup.addMessageContentView(msg);
            } else if (customMsgPrivateGift.getType() == 13) {
                View msg = LayoutInflater.from(App.getInstances()).inflate(R.layout.view_private_msg, null, false);
                TextView msgText = msg.findViewById(R.id.text_msg);
                msgText.setText("[视频/语音通话回复]");
                if(messageInfo.getTIMMessage().isSelf()){
                    msgText.setTextColor(Color.WHITE);
                }else{
                    msgText.setTextColor(Color.BLACK);
                }
                viewGroup.addMessageContentView(msg);
            }

        }
    }
}
