/*
 * Sends a chat message to the server and turns the server's checked copy back into a ChatMsgBody
 * for the caller. sendMessage wraps a ChatContent snapshot from buildMessageBody in a
 * ChatMessageContent and posts it through chatApi. On acceptance it copies the server's fields
 * onto the same message object, splits link content with parseLinks and hands it to the
 * SendCallback. Success and failure both arrive as a Resource tagged with the original message, so
 * the caller can match each result to what it sent.
 */
package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.common.im.entity.ChatMessageContent;
import com.fennevo.mobile.common.im.entity.MsgCheckResult;

public class ChatMessageSender {
    public ImHttpApi chatApi = new ImHttpApi();

    // splits "pre**link**suffix" content into its link parts
    public void parseLinks(ChatMsgBody info) {
        if(info != null && "1".equals(info.getIsLink())) {
            String content = info.getContent();
            if(!TextUtils.isEmpty(content) && content.contains("**")) {
                // split drops trailing empty parts. "a**b**c**d" gives [a, b, c, d], so preLink is
                // a, link is b, and sufLink is the encoded c followed by the encoded d with no
                // separator. "abc**" gives [abc], which sets only the link. A bare "**" gives an
                // empty array, which the length check skips.
                String[] codes = content.split("\\*\\*");
                if (codes != null && codes.length > 0) {
                    if (codes.length == 1) {
                        info.setLink(codes[0]);
                    } else {
                        info.setPreLink(codes[0]);
                        info.setLink(codes[1]);
                        StringBuilder builder = new StringBuilder();
                        for(int i = 2; i < codes.length; i++) {
                            builder.append(StringUtils2.encode(codes[i]));
                        }
                        info.setSufLink(builder.toString());
                    }
                }
            }
        }
    }

    public void sendMessage(final ChatMsgBody message, int chatType, String type,
                            String chatRoomId, String liveRoomId, ResultCallback2 calback, SendCallback callback) {
        UserInfo userInfo = UserSession.getUserInfo();
        // Captured before the request, so the recorded send time is when sending began, not when
        // the reply arrived.
        final long startTime = System.currentTimeMillis();
        // Set before buildMessageBody so the snapshot carries the send side.
        message.setSendSide("android");
        ChatMessageContent content = new ChatMessageContent();
        content.setContent(message.getContent());
        content.setClientSendContent(buildMessageBody(message));
        content.setChatRoomId(chatRoomId);
        content.setLiveRoomId(liveRoomId);
        content.setType(chatType);
        // With no logged-in user or no uid, the message goes out as a visitor join with no user
        // id; otherwise the caller's type and the uid are sent.
        if (userInfo == null || userInfo.getUid() == null) {
            content.setEnumItem("VISITOR_JOIN");
        } else {
            content.setEnumItem(type);
            content.setUserId(userInfo.getUid() + "");
        }
        chatApi.sendChatMessage(content, new ResultCallback5<MsgCheckResult>(calback) {
            @Override
            public void onSuccess(MsgCheckResult response) {
                // Accepted when the server reports success or, whatever the flag, when no user is
                // logged in at reply time. A null or rejected response is routed to onFailed with
                // Integer.MIN_VALUE and the server's description or an empty text.
                if (response != null && (response.isSuccess() || UserSession.getUserInfo() == null)) {
                    Resource<ChatMsgBody> resource = new Resource<>();
                    if (!TextUtils.isEmpty(response.getUserId())){
                        message.setUserId(response.getUserId());
                        message.setFromAccount(response.getUserId());
                    }
                    if (!TextUtils.isEmpty(response.getNickname())){
                        message.setNickName(response.getNickname());
                    }
                    // These fields are set unconditionally, so whatever the server returns
                    // replaces the local value, unlike the guarded user id and nickname above.
                    message.setContent(response.getContent());
                    message.setSign(response.getSign());
                    message.setPushTime(response.getPushTime());
                    message.setIsLink(response.getIsLink());
                    parseLinks(message);
                    // The message id comes from whichever of the two id fields matches the client
                    // type that ChatRoomManager2 currently reports.
                    if (ChatRoomManager2.getInstance().getClientType() == ImClientBase.RongYunIM) {
                        message.setMsgUid(response.getRongMsgId());
                    } else {
                        message.setMsgUid(response.getJuggleMsgId());
                    }
                    message.setSendTime(startTime);
                    message.setExtra(response.getExtra());
                    resource.setData(message);
                    resource.setTag(message);
                    callback.onResult(resource);
                } else {
                    onFailed(Integer.MIN_VALUE, response != null ? response.getDesc() : "");
                }
            }

            @Override
            public void onFailed(int code, String message1) {
                Resource<ChatMsgBody> resource = new Resource<>();
                // An empty error text is replaced with a fixed default failure message.
                resource.setError(code, TextUtils.isEmpty(message1) ? "发送消息失败" : message1);
                resource.setTag(message);
                callback.onResult(resource);
            }
        });
    }

    /**
     * Copies display fields from the message into the ChatContent sent as client content. The
     * nickname is the message's own only for message type 1 with a non-empty name. Otherwise it is
     * the logged-in user's name passed through StringUtils2.encode, or an empty string when nobody
     * is logged in.
     */
    public final ChatContent buildMessageBody(ChatMsgBody chatMsgBody){
        ChatContent chatContent=new ChatContent();
        chatContent.content=chatMsgBody.getContent();
        chatContent.type=chatMsgBody.getMsgType();
        String nickname = "";
        if (chatMsgBody.getMsgType() == 1 && !TextUtils.isEmpty(chatMsgBody.getNickName())) {
            nickname = chatMsgBody.getNickName();
        } else {
            UserInfo userInfo = UserSession.getUserInfo();
            nickname = userInfo != null ? StringUtils2.encode(userInfo.getNickName()) : "";
        }
        chatContent.nickname = nickname;
        chatContent.contentColor = chatMsgBody.getContentColor();
        chatContent.nobleLevel = chatMsgBody.getNobleLevel();
        chatContent.wealthLevel = chatMsgBody.getWealthLevel();
        chatContent.leftUrl = chatMsgBody.getLeftUrl();
        chatContent.centerUrl = chatMsgBody.getCenterUrl();
        chatContent.rightUrl = chatMsgBody.getRightUrl();
        chatContent.colorBarrageBotColor = chatMsgBody.getColorBarrageBotColor();
        chatContent.colorBarrageLogoUrl = chatMsgBody.getColorBarrageLogoUrl();
        chatContent.headUrl = chatMsgBody.getHeadUrl();
        chatContent.wealthImgUrl = chatMsgBody.getWealthImgUrl();
        chatContent.mountUrl = chatMsgBody.getMountUrl();
        chatContent.mountName = chatMsgBody.getMountName();
        chatContent.identity = chatMsgBody.getIdentity();
        chatContent.userId = chatMsgBody.getUserId();
        chatContent.sign = chatMsgBody.getSign();
        chatContent.pushTime = chatMsgBody.getPushTime();
        chatContent.isLink = chatMsgBody.getIsLink();
        chatContent.linkUserId = chatMsgBody.getLinkUserId();
        chatContent.linkNickName = chatMsgBody.getLinkNickName();
        chatContent.experienceLevel = chatMsgBody.getExperienceLevel();
        chatContent.sendSide = chatMsgBody.getSendSide();
        return chatContent;
    }

    public interface SendCallback {
        void onResult(Resource<ChatMsgBody> data);
    }
}
