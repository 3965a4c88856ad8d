/*
 * Builds and sends one-to-one Tencent IM custom messages that signal video or voice calls, plus a
 * plain text message. Each call method fills a bean with a type code (12 call, 13 reply, 14 end),
 * an empty ios_type and an effect string. It then serializes the bean with fastjson into the
 * custom element's data, sets a bracketed description and a JSON-encoded ext text, and sends the
 * message in a C2C conversation keyed by the target user ID. The call and reply messages also
 * embed an IOSagora block with both user IDs, the channel and a token pair, and read App.userBean,
 * which must already be set. Send results reach the caller only through the passed callback.
 */
package com.velbevo.basedetect.ui.im;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.bean.IOSagora;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.VideoInfo;
import com.velbevo.basedetect.bean.custommsg.CustomMsgVideoCall;
import com.velbevo.basedetect.bean.custommsg.CustomMsgVideoCallEnd;
import com.velbevo.basedetect.bean.custommsg.CustomMsgVideoCallReply;

public class IMHelp {


    /**
     * Starts a call: videoInfo supplies the token pair, with toToken written both to the message
     * and to the IOSagora toAgroaToken, and fromToken written to agroaToken.
     */
    public static void sendVideoCallMsg(VideoInfo videoInfo, String channel, String ToUserId, int callType, TIMValueCallBack<TIMMessage> sendMsgCallBack) {
        //消息类型为调到视频或语音聊天 type=12；对方回复视频/语音通话 type=13；结束视频/语音通话 type=14。
        CustomMsgVideoCall customMsg = new CustomMsgVideoCall();
        customMsg.setChannel(channel);
        customMsg.setCall_type(callType);
        customMsg.setToToken(videoInfo.getToToken());
        customMsg.setIos_type("");
        customMsg.setType(12);
        // callType 1 means video. Any other value is sent as audio, both in the effect and in the ext
        // text.
        if (callType == 1) {
            customMsg.setEffect("YL_CALLED_VIDEO");
        } else {
            customMsg.setEffect("YL_CALLED_AUDIO");
        }
        IOSagora iOSagora = new IOSagora();
        iOSagora.setUserId(App.userBean.getUserId());
        iOSagora.setToUserId(ToUserId);
        iOSagora.setAgoraChannelNo(channel);
        iOSagora.setToAgroaToken(videoInfo.getToToken());
        iOSagora.setAgroaToken(videoInfo.getFromToken());
        customMsg.setAgoraInfo(iOSagora);
        TIMMessage msg = new TIMMessage();
        final TIMCustomElem elem = new TIMCustomElem();
        // The JSON bytes written here are what ChatLayoutHelper later parses with Gson, reading
        // type to choose the view; the description matches the label it draws for type 12.
        elem.setData(JSON.toJSONBytes(customMsg));
        elem.setDesc("[拨打视频/语音通话]");
        if (callType == 1) {
            // Serializing a String with toJSONBytes produces a JSON string literal, so ext holds
            // the text wrapped in double quotes rather than the raw text.
            elem.setExt(JSON.toJSONBytes("我发起了视频请求"));
        } else {
            elem.setExt(JSON.toJSONBytes("我发起了语音请求"));
        }

        msg.addElement(elem);

        TIMConversation conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.C2C,ToUserId);
        conversation.sendMessage(msg, sendMsgCallBack);

    }
    /**
     * replyType is the reply code: "3" is hang-up, "1" accepts video, and anything else accepts
     * audio. It must be non-null because equals is called on it.
     */
    public static void sendReplyVideoCallMsg(MyUserModel myUserModel, String channel, String replyType, String ToUserId, TIMValueCallBack<TIMMessage> sendMsgCallBack) {
        CustomMsgVideoCallReply customMessageData = new CustomMsgVideoCallReply();
        customMessageData.setChannel(channel);
        customMessageData.setReply_type(replyType);
        customMessageData.setIos_type("");
        customMessageData.setType(13);
        // The same three-way choice on replyType is made again for the ext text below; for
        // example, "1" gives YL_ACCEPT_VIDEO with the video-accept text, while "2" falls through
        // to the audio effect and the audio text.
        if (replyType.equals("3")){
            customMessageData.setEffect("YL_HANGUP_AUDIO");
        }else if (replyType.equals("1")){
            customMessageData.setEffect("YL_ACCEPT_VIDEO");
        }else {
            customMessageData.setEffect("YL_ACCEPT_AUDIO");
        }
        IOSagora iOSagora = new IOSagora();
        iOSagora.setUserId(App.userBean.getUserId());
        iOSagora.setToUserId(ToUserId);

        iOSagora.setAgoraChannelNo(channel);
        // Unlike sendVideoCallMsg, the token pair comes from myUserModel instead of a VideoInfo.
        iOSagora.setToAgroaToken(myUserModel.getToToken());
        iOSagora.setAgroaToken(myUserModel.getFromToken());
        customMessageData.setAgoraInfo(iOSagora);
        TIMMessage msg = new TIMMessage();
        final TIMCustomElem elem = new TIMCustomElem();
        elem.setData(JSON.toJSONBytes(customMessageData));
        elem.setDesc("[视频/语音通话回复]");
        if (replyType.equals("3")){
            elem.setExt(JSON.toJSONBytes("我已取消或挂掉了通话"));
        }else if (replyType.equals("1")){
            elem.setExt(JSON.toJSONBytes("我接受了你的视频请求"));
        }else {
            elem.setExt(JSON.toJSONBytes("我接受了你的语音请求"));
        }
        msg.addElement(elem);

        TIMConversation conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.C2C, ToUserId);
        conversation.sendMessage(msg, sendMsgCallBack);

    }

    /**
     * The end message carries no channel, IOSagora block or tokens, and always uses the hang-up
     * effect whether the call was video or audio.
     */
    public static void sendEndVideoCallMsg(String ToUserId, TIMValueCallBack<TIMMessage> sendMsgCallBack) {
        //结束消息
        CustomMsgVideoCallEnd customMessageData = new CustomMsgVideoCallEnd();
        customMessageData.setIos_type("");
        customMessageData.setEffect("YL_HANGUP_AUDIO");
        customMessageData.setType(14);
        TIMMessage msg = new TIMMessage();
        final TIMCustomElem elem = new TIMCustomElem();
        elem.setData(JSON.toJSONBytes(customMessageData));
        elem.setExt(JSON.toJSONBytes("我已取消或挂掉了通话"));
        elem.setDesc("[结束视频/语音通话]");
        msg.addElement(elem);

        TIMConversation conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.C2C, ToUserId);
        conversation.sendMessage(msg, sendMsgCallBack);

    }

    /**
     * Unlike the call methods, the caller chooses the conversation type, so this method can send
     * to a C2C or a group conversation.
     */
    public static void sendTextCallMsg(String text, String toUserId, TIMConversationType conversationType, TIMValueCallBack<TIMMessage> sendMsgCallBack) {
        TIMMessage msg = new TIMMessage();
        //添加文本内容
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        //将elem添加到消息
        if (msg.addElement(elem) != 0) {
            Log.d("QALBroadcastReceiver", "addElement failed");
            return;
        }
        Log.e("onSendMsgListenerCount", "count");
        TIMConversation conversation = TIMManager.getInstance().getConversation(
                conversationType, toUserId);
        conversation.sendMessage(msg, sendMsgCallBack);
    }
}
