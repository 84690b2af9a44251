package com.fennevo.mobile.baselib.data;

import com.app.mobile1.ItemTyped;
import com.google.gson.annotations.SerializedName;

/**
 * 礼物。礼物列表、背包接口返回的字段带 JSON 名；其余字段由本地的横幅、连击和跑马灯流程填写。
 */
public class Gift implements ItemTyped {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private int type;//1 球票礼物，2 球钻礼物
    @SerializedName("price")
    private String price;//球钻价格（分）
    @SerializedName("integral")
    private String integral;//球票价格
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("animationUrl")
    private String animationUrl;
    @SerializedName("bigAnimationUrl")
    private String bigAnimationUrl;
    @SerializedName("giftMark")
    private String giftMark;
    @SerializedName("articleId")
    private String articleId;//背包物品 ID
    private boolean packageGIft;//是否背包礼物
    private boolean selected;
    private String anchorId;
    private String anchorName;
    private String anchorLevelUrl;
    private boolean anchor;
    private String senderId;
    private String senderName;
    private String senderHeaderUrl;
    private String receiverName;
    private String wealthImgUrl;
    private int nobleLevel;
    private String num;
    private String multiple;
    private String contentStr;
    private String mountName;
    private String mountUrl;
    private int envelopeType;
    private String cbId;//连击 ID
    private int cbCount;
    private int currentCbCount;
    private boolean cbStatus;
    private boolean selfStatus;
    private boolean enableForward;
    private boolean levelUpStatus;
    private boolean luckyPkg;
    private int luckyPkgStatus;//1 发送人
    private boolean openBigBanner;
    private boolean openBigLaunch;
    private boolean openBigMarquee;
    private boolean openNobleForMarquee;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public String getIntegral() {
        return integral;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public String getBigAnimationUrl() {
        return bigAnimationUrl;
    }

    public void setBigAnimationUrl(String bigAnimationUrl) {
        this.bigAnimationUrl = bigAnimationUrl;
    }

    public String getGiftMark() {
        return giftMark;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public boolean isPackageGIft() {
        return packageGIft;
    }

    public void setPackageGIft(boolean packageGIft) {
        this.packageGIft = packageGIft;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorLevelUrl() {
        return anchorLevelUrl;
    }

    public void setAnchorLevelUrl(String anchorLevelUrl) {
        this.anchorLevelUrl = anchorLevelUrl;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderHeaderUrl() {
        return senderHeaderUrl;
    }

    public void setSenderHeaderUrl(String senderHeaderUrl) {
        this.senderHeaderUrl = senderHeaderUrl;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getWealthImgUrl() {
        return wealthImgUrl;
    }

    public void setWealthImgUrl(String wealthImgUrl) {
        this.wealthImgUrl = wealthImgUrl;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getContentStr() {
        return contentStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public String getMountName() {
        return mountName;
    }

    public void setMountName(String mountName) {
        this.mountName = mountName;
    }

    public String getMountUrl() {
        return mountUrl;
    }

    public void setMountUrl(String mountUrl) {
        this.mountUrl = mountUrl;
    }

    public int getEnvelopeType() {
        return envelopeType;
    }

    public void setEnvelopeType(int envelopeType) {
        this.envelopeType = envelopeType;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }

    public int getCbCount() {
        return cbCount;
    }

    public void setCbCount(int cbCount) {
        this.cbCount = cbCount;
    }

    public int getCurrentCbCount() {
        return currentCbCount;
    }

    public void setCurrentCbCount(int currentCbCount) {
        this.currentCbCount = currentCbCount;
    }

    public boolean isCbStatus() {
        return cbStatus;
    }

    public void setCbStatus(boolean cbStatus) {
        this.cbStatus = cbStatus;
    }

    public boolean isSelfStatus() {
        return selfStatus;
    }

    public void setSelfStatus(boolean selfStatus) {
        this.selfStatus = selfStatus;
    }

    public boolean isEnableForward() {
        return enableForward;
    }

    public void setEnableForward(boolean enableForward) {
        this.enableForward = enableForward;
    }

    public boolean isLevelUpStatus() {
        return levelUpStatus;
    }

    public void setLevelUpStatus(boolean levelUpStatus) {
        this.levelUpStatus = levelUpStatus;
    }

    public boolean isLuckyPkg() {
        return luckyPkg;
    }

    public void setLuckyPkg(boolean luckyPkg) {
        this.luckyPkg = luckyPkg;
    }

    public int getLuckyPkgStatus() {
        return luckyPkgStatus;
    }

    public void setLuckyPkgStatus(int luckyPkgStatus) {
        this.luckyPkgStatus = luckyPkgStatus;
    }

    public boolean isOpenBigBanner() {
        return openBigBanner;
    }

    public void setOpenBigBanner(boolean openBigBanner) {
        this.openBigBanner = openBigBanner;
    }

    public boolean isOpenBigLaunch() {
        return openBigLaunch;
    }

    public void setOpenBigLaunch(boolean openBigLaunch) {
        this.openBigLaunch = openBigLaunch;
    }

    public boolean isOpenBigMarquee() {
        return openBigMarquee;
    }

    public void setOpenBigMarquee(boolean openBigMarquee) {
        this.openBigMarquee = openBigMarquee;
    }

    public boolean isOpenNobleForMarquee() {
        return openNobleForMarquee;
    }

    public void setOpenNobleForMarquee(boolean openNobleForMarquee) {
        this.openNobleForMarquee = openNobleForMarquee;
    }

    /**
     * 礼物面板只有一种布局。
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
