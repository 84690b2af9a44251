package com.fennevo.mobile.baselib.data.match;

import com.fennevo.mobile.baselib.data.Gift;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * One item of the user's pack (背包): a gift, a colour barrage, a horn, a mount... articleType tells
 * which. A gift item carries the gift's own fields under the gift's JSON names, id and giftMark
 * among them.
 */
public class LivePackData {
    @SerializedName("id")
    private String id;
    @SerializedName("articleId")
    private String articleId;
    @SerializedName("articleType")
    private int articleType;
    @SerializedName("articleDesc")
    private String articleDesc;
    @SerializedName("name")
    private String name;
    @SerializedName("logo")
    private String logo;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("animationUrl")
    private String animationUrl;
    @SerializedName("type")
    private int type;
    @SerializedName("giftType")
    private int giftType;
    @SerializedName("giftMark")
    private String giftMark;
    @SerializedName("price")
    private String price;
    @SerializedName("integral")
    private String integral;
    @SerializedName("count")
    private int count;
    @SerializedName("sorted")
    private int sorted;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("userStatus")
    private int userStatus;
    @SerializedName("colorBarrageBotColor")
    private String colorBarrageBotColor;
    @SerializedName("colorBarrageBottomUrl")
    private String colorBarrageBottomUrl;
    @SerializedName("colorBarrageLeftUrl")
    private String colorBarrageLeftUrl;
    @SerializedName("colorBarrageLogoUrl")
    private String colorBarrageLogoUrl;
    @SerializedName("colorBarrageRightUrl")
    private String colorBarrageRightUrl;
    private boolean selected;

    public String getArticleId() {
        return articleId;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public String getArticleDesc() {
        return articleDesc;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public int getType() {
        return type;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getPrice() {
        return price;
    }

    public String getIntegral() {
        return integral;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSorted() {
        return sorted;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public String getColorBarrageBotColor() {
        return colorBarrageBotColor;
    }

    public String getColorBarrageBottomUrl() {
        return colorBarrageBottomUrl;
    }

    public String getColorBarrageLeftUrl() {
        return colorBarrageLeftUrl;
    }

    public String getColorBarrageLogoUrl() {
        return colorBarrageLogoUrl;
    }

    public String getColorBarrageRightUrl() {
        return colorBarrageRightUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The gift that this pack item holds, marked as sent from the pack.
     */
    public Gift replaceGift() {
        Gson gson = new Gson();
        Gift gift = gson.fromJson(gson.toJson(this), Gift.class);
        gift.setPackageGIft(true);
        return gift;
    }
}
