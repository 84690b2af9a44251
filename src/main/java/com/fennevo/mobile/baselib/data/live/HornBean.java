package com.fennevo.mobile.baselib.data.live;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

/**
 * Every getter decodes through StringUtils2.decode, while setters store the raw value. Anything
 * given to a setter is therefore read back decoded, including count, which stays a string.
 */
public class HornBean {

    @SerializedName("articleId")
    private String articleId;
    @SerializedName("count")
    private String count;
    @SerializedName("hornType")
    private String hornType;
    @SerializedName("userId")
    private String userId;

    public String getArticleId() {
        return StringUtils2.decode(articleId);
    }

    public String getCount() {
        return StringUtils2.decode(count);
    }

    public String getHornType() {
        return StringUtils2.decode(hornType);
    }

    public String getUserId() {
        return StringUtils2.decode(userId);
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setHornType(String hornType) {
        this.hornType = hornType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
