/*
 * Wraps one IM SDK message and decodes its first custom element as fastjson data in two passes.
 * The first pass parses into the base CustomMsg to read the type. The second parses into the
 * subclass that type maps to, and that result becomes the stored custom message. Each parse fills
 * in a missing sender from the message's own sender id and nickname. The two-argument constructor
 * also posts one EventBus event for types 12, 13, 14 and 23, carrying either this wrapper or the
 * gift payload.
 */
package com.velbevo.basedetect.bean.custommsg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.ui.event.EImOnPrivateMessage;
import com.velbevo.basedetect.ui.event.EImVideoCallEndMessages;
import com.velbevo.basedetect.ui.event.EImVideoCallMessages;
import com.velbevo.basedetect.ui.event.EImVideoCallReplyMessages;

import org.greenrobot.eventbus.EventBus;

/**
 * An IM SDK message with its custom payload parsed: the custom type (0 when the message has no
 * custom element) and the payload as the class of that type, its sender filled from the message.
 */
public class TIMMsgModel extends MsgModel {
    private final TIMMessage timMessage;
    private int customMsgType;

    public TIMMsgModel(TIMMessage timMessage) {
        this.timMessage = timMessage;
        // The first pass only reads the type. A message with no custom element, or with data that
        // fails to parse, leaves customMsgType at 0 and the custom message null.
        CustomMsg customMsg = parseToModel(CustomMsg.class);
        if (customMsg != null) {
            customMsgType = customMsg.getType();
            // The second pass re-parses the same bytes as the mapped class; for example, type 23
            // gives CustomMsgPrivateGift. If that parse throws JSONException, the stored custom
            // message becomes null while customMsgType stays set.
            setCustomMsg(parseToModel(modelClass(customMsgType)));
        }
    }

    /**
     * A new message from the message listener: the call and gift messages, which are not handed on
     * as new messages, are posted as their own events.
     */
    public TIMMsgModel(TIMMessage timMessage, boolean isNewMessage) {
        // Both parses finish before any event is posted, so listeners already see customMsgType
        // and the typed payload.
        this(timMessage);
        if (isNewMessage) {
            postCustomMsgEvent();
        }
    }

    public TIMMessage getTimMessage() {
        return timMessage;
    }

    public int getCustomMsgType() {
        return customMsgType;
    }

    /**
     * The custom payload as the given class, or null when the message has none.
     */
    public <T> T parseToModel(Class<T> cls) {
        byte[] data = customData();
        if (data == null) {
            return null;
        }
        T model;
        try {
            model = JSON.parseObject(data, cls);
        } catch (JSONException e) {
            return null;
        }
        // Only CustomMsg results get a sender filled in. Other classes are returned as parsed.
        if (model instanceof CustomMsg) {
            fillSender((CustomMsg) model);
        }
        return model;
    }

    private byte[] customData() {
        // Only the first custom element is read, and any later ones are ignored.
        for (int i = 0; i < timMessage.getElementCount(); i++) {
            TIMElem elem = timMessage.getElement(i);
            if (elem.getType() == TIMElemType.Custom) {
                return ((TIMCustomElem) elem).getData();
            }
        }
        return null;
    }

    private void fillSender(CustomMsg customMsg) {
        // A sender present in the JSON is kept. Otherwise one is built from the message's sender
        // id and nickname, and the nickname goes into both name fields.
        if (customMsg.getSender() == null) {
            MyUserModel sender = new MyUserModel();
            sender.setUserId(timMessage.getSender());
            sender.setNickName(timMessage.getSenderNickname());
            sender.setUser_nickname(timMessage.getSenderNickname());
            customMsg.setSender(sender);
        }
        // This runs after the sender is set, so the gift's user_id falls back to the sender's id.
        // That id may still be null if the JSON sender had none.
        if (customMsg instanceof CustomMsgPrivateGift && ((CustomMsgPrivateGift) customMsg).getUser_id() == null) {
            ((CustomMsgPrivateGift) customMsg).setUser_id(customMsg.getSender().getUserId());
        }
    }

    /**
     * Unknown types, including 0, map to plain CustomMsg, so the second parse then produces the
     * same class as the first.
     */
    private static Class<? extends CustomMsg> modelClass(int customMsgType) {
        switch (customMsgType) {
            case 12:
                return CustomMsgVideoCall.class;
            case 13:
                return CustomMsgVideoCallReply.class;
            case 14:
                return CustomMsgVideoCallEnd.class;
            case 23:
                return CustomMsgPrivateGift.class;
            default:
                return CustomMsg.class;
        }
    }

    private void postCustomMsgEvent() {
        // Types other than 12, 13, 14 and 23 post nothing.
        switch (customMsgType) {
            case 12:
                EImVideoCallMessages callMessages = new EImVideoCallMessages();
                callMessages.msg = this;
                EventBus.getDefault().post(callMessages);
                break;
            case 13:
                EImVideoCallReplyMessages replyMessages = new EImVideoCallReplyMessages();
                replyMessages.msg = this;
                EventBus.getDefault().post(replyMessages);
                break;
            case 14:
                EImVideoCallEndMessages endMessages = new EImVideoCallEndMessages();
                endMessages.msg = this;
                EventBus.getDefault().post(endMessages);
                break;
            case 23:
                EImOnPrivateMessage privateMessage = new EImOnPrivateMessage();
                // Type 23 was parsed as CustomMsgPrivateGift, so this cast matches. If that parse
                // failed, the event carries null.
                privateMessage.customMsgPrivateGift = (CustomMsgPrivateGift) getCustomMsg();
                EventBus.getDefault().post(privateMessage);
                break;
            default:
                break;
        }
    }
}
