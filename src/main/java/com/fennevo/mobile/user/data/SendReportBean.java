package com.fennevo.mobile.user.data;

import java.util.List;

/**
 * Report form sent as JSON: the reporting user, the chosen reason ids, the text and the
 * uploaded photo URLs.
 */
public class SendReportBean {
    private long userId;
    private List<Long> typeIds;
    private String content;
    private List<String> imgUrls;

    public SendReportBean(long userId, List<Long> typeIds, String content, List<String> imgUrls) {
        this.userId = userId;
        this.typeIds = typeIds;
        this.content = content;
        this.imgUrls = imgUrls;
    }
}
