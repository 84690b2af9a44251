package com.fennevo.mobile.baselib.entity;

import java.util.ArrayList;
import java.util.List;

/** 聊天消息类型。 */
public class MsgType {
    public static final int TYPE_BT_INFO = 20;
    public static final int TYPE_BT_RESULT = 21;
    public static final int TYPE_BT_STATUS_CHANGE = 22;

    /**
     * The message types that the chat screens handle: the chat lines 0 to 24 and the control
     * messages 100 to 106 and 115. A message of any other type is not passed on.
     */
    public static List<Integer> toArray() {
        List<Integer> types = new ArrayList<>();
        for (int type = 0; type <= 24; type++) {
            types.add(type);
        }
        for (int type = 100; type <= 106; type++) {
            types.add(type);
        }
        types.add(115);
        return types;
    }
}
