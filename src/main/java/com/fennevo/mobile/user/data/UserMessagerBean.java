package com.fennevo.mobile.user.data;

import java.util.List;

public class UserMessagerBean {
    private List<UserMessageListBeen> records;

    public List<UserMessageListBeen> getRecords() {
        return records;
    }
}
