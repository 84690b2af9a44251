package com.fennevo.mobile.common.data.bean;

import java.util.List;

/**
 * 作者任务说明：author 为当前用户是否已是作者，content 为说明条目
 */
public class MissionAuthorBean {

    private boolean author;
    private List<String> content;

    public boolean getAuthor() {
        return author;
    }

    public List<String> getContent() {
        return content;
    }
}
