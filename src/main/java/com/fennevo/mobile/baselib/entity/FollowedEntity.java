/*
 * Defines the Room row for table followed_entity: one followed match per row, with userId and
 * deviceId columns plus the sport type, league ID, a JSON copy of the match, a count and the
 * follow time. Room builds rows with the no-argument constructor and the setters. The @Ignore
 * constructor lets code fill every column in one call, and FollowedEntityDao stores and queries
 * these objects.
 */
package com.fennevo.mobile.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "followed_entity")
public class FollowedEntity {
    /**
     * Boxed Long so a new row can leave it null; with autoGenerate, SQLite then assigns the key on
     * insert, and FollowedEntityDao.insert returns it.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "userId")
    private String userId;                       //记录用户的ID

    @ColumnInfo(name = "deviceId")
    private String deviceId;                    // 设备号

    @ColumnInfo(name = "matchId")
    private String matchId;                  //赛事ID

    @ColumnInfo(name = "sportType")
    private String sportType;                //赛事的运动类型

    @ColumnInfo(name = "leagueId")
    private String leagueId;              //联赛ID

    @ColumnInfo(name = "matchJson")
    private String matchJson;                //赛事JSON

    /**
     * Room makes this primitive column NOT NULL, and it is 0 until set.
     */
    @ColumnInfo(name = "count")
    private int count;

    /**
     * Primitive, so it is 0 unless a value is given; the shown code sets no unit.
     */
    @ColumnInfo(name = "followedTime")
    private long followedTime;               //关注的时间戳

    /**
     * Room uses this constructor when reading rows, then fills the fields through the setters.
     */
    public FollowedEntity() {
    }

    @Ignore
    public FollowedEntity(Long id, String userId, String deviceId, String matchId,
                          String sportType, String leagueId, String matchJson,
                          int count, long followedTime) {
        this.id = id;
        this.userId = userId;
        this.deviceId = deviceId;
        this.matchId = matchId;
        this.sportType = sportType;
        this.leagueId = leagueId;
        this.matchJson = matchJson;
        this.count = count;
        this.followedTime = followedTime;
    }

    // Getters
    public int getCount() { return count; }
    public String getDeviceId() { return deviceId; }
    public long getFollowedTime() { return followedTime; }
    public Long getId() { return id; }
    public String getLeagueId() { return leagueId; }
    public String getMatchId() { return matchId; }
    public String getMatchJson() { return matchJson; }
    public String getSportType() { return sportType; }
    public String getUserId() { return userId; }

    // Setters
    public void setCount(int count) { this.count = count; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public void setFollowedTime(long followedTime) { this.followedTime = followedTime; }
    public void setId(Long id) { this.id = id; }
    public void setLeagueId(String leagueId) { this.leagueId = leagueId; }
    public void setMatchId(String matchId) { this.matchId = matchId; }
    public void setMatchJson(String matchJson) { this.matchJson = matchJson; }
    public void setSportType(String sportType) { this.sportType = sportType; }
    public void setUserId(String userId) { this.userId = userId; }

    @Override
    public String toString() {
        return "FollowedEntity{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", matchId='" + matchId + '\'' +
                ", sportType='" + sportType + '\'' +
                ", leagueId='" + leagueId + '\'' +
                ", matchJson='" + matchJson + '\'' +
                ", count=" + count +
                ", followedTime=" + followedTime +
                '}';
    }
}
