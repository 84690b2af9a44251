package com.fennevo.mobile.kqd2.model.entity;

import java.util.List;

public class MaterialDetail {
    private List<MaterialDetailMatch> matchList;
    private MaterialDetailAuthor authorVo;
    private String payType;
    private MaterialDetailWallet resultProphecyWalletVO;
    private String id;
    private boolean like;
    private int likeCount;
    private String price;
    private String title;
    private String playType;
    private String createdDate;
    private String prophecyResult;
    private String reason;
    private String views;
    private long soldCount;
    private boolean attention;
    private boolean purchase;

    public List<MaterialDetailMatch> getMatchList() {
        return matchList;
    }

    public MaterialDetailAuthor getAuthorVo() {
        return authorVo;
    }

    public String getPayType() {
        return payType;
    }

    public MaterialDetailWallet getResultProphecyWalletVO() {
        return resultProphecyWalletVO;
    }

    public String getId() {
        return id;
    }

    public boolean isLike() {
        return like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getPlayType() {
        return playType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }

    public String getReason() {
        return reason;
    }

    public String getViews() {
        return views;
    }

    public long getSoldCount() {
        return soldCount;
    }

    public boolean isAttention() {
        return attention;
    }

    public boolean isPurchase() {
        return purchase;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}
