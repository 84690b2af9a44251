package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.ChatMsgBody;

/**
 * A chat message as plain text, sender and content, in the live chat's message row.
 */
public class DefaultMsgDelegate extends BaseItemBinder<ChatMsgBody, BaseViewHolder2> {

    @Override
    public int getLayoutId() {
        return Layouts.item_live_chat_msg;
    }

    @Override
    public void bindItem(BaseViewHolder2 helper, ChatMsgBody item, int position) {
        helper.setText(ViewIds.msg_text, StringUtils2.orEmpty(item.getNickName()) + "：" + StringUtils2.orEmpty(item.getContent()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
