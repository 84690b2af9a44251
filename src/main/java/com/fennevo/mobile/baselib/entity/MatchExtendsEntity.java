/*
 * Room entity for the match_extends table, holding per-match extra values: several int fields
 * named has*, an anchor id and image, a round string, a hot value and a last-update time. Room
 * builds rows through the no-argument constructor and writes the public fields directly, because
 * both other constructors carry @Ignore. lastTime is stamped with the current time unless a caller
 * passes it in. The DAO in this package looks rows up by the matchId column, and its inserts
 * replace any row with the same primary key.
 */
package com.fennevo.mobile.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 比赛扩展实体类
 * 用于数据库存储和查询
 */
@Entity(tableName = "match_extends")
public class MatchExtendsEntity {
    
    /**
     * A boxed Long so that null means unset: Room then lets SQLite assign the id on insert, and
     * the DAO's insert methods return it.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Long id;
    
    /**
     * Not the primary key; the DAO passes it as a long or a list of Integer, and SQLite compares
     * both as integers.
     */
    @ColumnInfo(name = "matchId")
    public int matchId;
    
    @ColumnInfo(name = "hasAnchor")
    public int hasAnchor;
    
    @ColumnInfo(name = "anchorId")
    public  String anchorId;
    
    @ColumnInfo(name = "anchorImg")
    public String anchorImg;
    
    @ColumnInfo(name = "hasNews")
    public int hasNews;
    
    @ColumnInfo(name = "hasTips")
    public int hasTips;
    
    @ColumnInfo(name = "hasHot")
    public int hasHot;
    
    @ColumnInfo(name = "hasLive")
    public int hasLive;
    
    @ColumnInfo(name = "hasVid")
    public int hasVid;
    
    @ColumnInfo(name = "jcRound")
    public String jcRound;
    
    /**
     * Epoch milliseconds; when Room loads a row, the stamp from the no-argument constructor is
     * overwritten by the stored value.
     */
    @ColumnInfo(name = "lastTime")
    public long lastTime;
    
    /**
     * Exposed through two accessor pairs, getHot/setHot and getHotValue/setHotValue, which read
     * and write this same field.
     */
    @ColumnInfo(name = "hotValue")
    public int hotValue;

    // 数据库查询需要的默认构造函数
    public MatchExtendsEntity() {
        // hasVid, hotValue and matchId are left at Java's default 0 and id at null; Room replaces
        // all of these with the row's values.
        this.hasAnchor = 0;
        this.hasNews = 0;
        this.hasTips = 0;
        this.hasHot = 0;
        this.hasLive = 0;
        this.lastTime = System.currentTimeMillis();
    }

    // 完整构造函数（不包含id）
    @Ignore
    public MatchExtendsEntity(int matchId, int hasAnchor, String anchorId, String anchorImg, int hasNews, int hasTips, int hasHot, int hasLive, int hasVid, String jcRound, int hot) {
        // id stays null here, so inserting this object gets a generated id.
        this.matchId = matchId;
        this.hasAnchor = hasAnchor;
        this.anchorId = anchorId;
        this.anchorImg = anchorImg;
        this.hasNews = hasNews;
        this.hasTips = hasTips;
        this.hasHot = hasHot;
        this.hasLive = hasLive;
        this.hasVid = hasVid;
        this.jcRound = jcRound;
        this.lastTime = System.currentTimeMillis();
        this.hotValue=hot;
    }

    // 完整构造函数（包含id）
    @Ignore
    public MatchExtendsEntity(Long id, int matchId, int hasAnchor, String anchorId, String anchorImg, int hasNews, int hasTips, int hasHot, int hasLive, int hasVid, String jcRound, long lastTime, int hot) {
        // Takes id and lastTime from the caller, e.g. to rebuild a stored row; inserting it
        // through the DAO's REPLACE strategy overwrites the row with that id.
        this.id = id;
        this.matchId = matchId;
        this.hasAnchor = hasAnchor;
        this.anchorId = anchorId;
        this.anchorImg = anchorImg;
        this.hasNews = hasNews;
        this.hasTips = hasTips;
        this.hasHot = hasHot;
        this.hasLive = hasLive;
        this.hasVid = hasVid;
        this.jcRound = jcRound;
        this.lastTime = lastTime;
        this.hotValue=hot;
    }
    
    // Getters and Setters
    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    
    public int getMatchId() { return matchId; }
    public void setMatchId(int matchId) { this.matchId = matchId; }
    
    public int getHasAnchor() { return hasAnchor; }
    public void setHasAnchor(int hasAnchor) { this.hasAnchor = hasAnchor; }
    
    public String getAnchorId() { return anchorId; }
    public void setAnchorId(String anchorId) { this.anchorId = anchorId; }
    /**
     * Same field as getHotValue.
     */
    public int getHot() { return hotValue; }

    public void setHot(int hot) { this.hotValue = hot; }

    public String getAnchorImg() { return anchorImg; }
    public void setAnchorImg(String anchorImg) { this.anchorImg = anchorImg; }
    
    public int getHasNews() { return hasNews; }
    public void setHasNews(int hasNews) { this.hasNews = hasNews; }
    
    public int getHasTips() { return hasTips; }
    public void setHasTips(int hasTips) { this.hasTips = hasTips; }
    
    public int getHasHot() { return hasHot; }
    public void setHasHot(int hasHot) { this.hasHot = hasHot; }
    
    public int getHasLive() { return hasLive; }
    public void setHasLive(int hasLive) { this.hasLive = hasLive; }
    
    public int getHasVid() { return hasVid; }
    public void setHasVid(int hasVid) { this.hasVid = hasVid; }
    
    public String getJcRound() { return jcRound; }
    public void setJcRound(String jcRound) { this.jcRound = jcRound; }
    
    public long getLastTime() { return lastTime; }
    public void setLastTime(long lastTime) { this.lastTime = lastTime; }
    public int getHotValue() { return hotValue; }
    public void setHotValue(int hotValue) { this.hotValue = hotValue; }

}
