/*
 * Describes one marker on a match event bar: an id, an icon type, a time, content text, an event
 * type, a team, score text, a status code and a horizontal position. Up to two players can be
 * attached, each with a picture url, a number, a name and an English name. All fields are private
 * with plain getters and setters and no checks. toString is the only other method.
 */
package com.fennevo.mobile.baselib.api.data;

public class FootballMatchEventProgressBarBean {
    /**
     * No constructor is declared, so every int field starts at 0, every String at null and timeX
     * at 0f until a setter runs.
     */
    private int id;
    private String iconType;
    /**
     * The time is a whole int. timeX below is a separate float, and nothing in this class derives
     * one from the other.
     */
    private int time;
    private String content;
    private int typeId;
    private String typeName;
    /**
     * The team is a bare int code, and this class does not restrict it to particular values.
     */
    private int team;
    private String playerUrl;
    private String playerNum;
    private String playerName;
    /**
     * The fields ending in 2 describe a second player. They are set on their own and stay null
     * when an event has only one player.
     */
    private String playerName2;
    private String playerUrl2;
    private String playerNum2;
    private String playerEnName;
    private String playerEnName2;
    /**
     * The score is kept as text, so this class does not parse or validate it.
     */
    private String scores;
    private int statusCode;
    /**
     * timeX is the only float field. It is not included in toString, so logged output never shows
     * the marker position.
     */
    private float timeX;

    public String getContent() {
        return content;
    }

    public String getIconType() {
        return iconType;
    }

    public int getId() {
        return id;
    }

    public String getPlayerEnName() {
        return playerEnName;
    }

    public String getPlayerEnName2() {
        return playerEnName2;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerName2() {
        return playerName2;
    }

    public String getPlayerNum() {
        return playerNum;
    }

    public String getPlayerNum2() {
        return playerNum2;
    }

    public String getPlayerUrl() {
        return playerUrl;
    }

    public String getPlayerUrl2() {
        return playerUrl2;
    }

    public String getScores() {
        return scores;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getTeam() {
        return team;
    }

    public int getTime() {
        return time;
    }

    public float getTimeX() {
        return timeX;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlayerEnName(String playerEnName) {
        this.playerEnName = playerEnName;
    }

    public void setPlayerEnName2(String playerEnName2) {
        this.playerEnName2 = playerEnName2;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerName2(String playerName2) {
        this.playerName2 = playerName2;
    }

    public void setPlayerNum(String playerNum) {
        this.playerNum = playerNum;
    }

    public void setPlayerNum2(String playerNum2) {
        this.playerNum2 = playerNum2;
    }

    public void setPlayerUrl(String playerUrl) {
        this.playerUrl = playerUrl;
    }

    public void setPlayerUrl2(String playerUrl2) {
        this.playerUrl2 = playerUrl2;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * The value is stored as given, with no clamping to any range.
     */
    public void setTimeX(float timeX) {
        this.timeX = timeX;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Prints every field except timeX. A null string prints as 'null' inside the quotes, which
     * looks the same as the literal text "null" would.
     */
    @Override
    public String toString() {
        return "FootballMatchEventProgressBarBean{" +
                "id=" + id +
                ", iconType='" + iconType + '\'' +
                ", time=" + time +
                ", content='" + content + '\'' +
                ", typeId=" + typeId +
                ", typeName='" + typeName + '\'' +
                ", team=" + team +
                ", playerUrl='" + playerUrl + '\'' +
                ", playerNum='" + playerNum + '\'' +
                ", playerName='" + playerName + '\'' +
                ", playerName2='" + playerName2 + '\'' +
                ", playerUrl2='" + playerUrl2 + '\'' +
                ", playerNum2='" + playerNum2 + '\'' +
                ", playerEnName='" + playerEnName + '\'' +
                ", playerEnName2='" + playerEnName2 + '\'' +
                ", scores='" + scores + '\'' +
                ", statusCode=" + statusCode +
                '}';
    }
}
