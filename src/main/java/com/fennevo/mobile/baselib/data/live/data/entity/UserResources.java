package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * What the server holds for the signed-in user: the address it saw, whether the device or the
 * address is blocked, and the leagues, matches, anchors and rooms the user is tied to.
 */
public class UserResources {
    private String ip;
    private boolean blockingByDeviceId;
    private boolean blockingByIp;
    private int[] blockingLeagueIds;
    private int[] bookMatchIds;
    private int[] followingAnchors;
    private int[] interestedMatchIds;
    private int[] managerOfRooms;
    private String[] userRoles;

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isBlockingByDeviceId() {
        return blockingByDeviceId;
    }

    public void setBlockingByDeviceId(boolean blockingByDeviceId) {
        this.blockingByDeviceId = blockingByDeviceId;
    }

    public boolean isBlockingByIp() {
        return blockingByIp;
    }

    public void setBlockingByIp(boolean blockingByIp) {
        this.blockingByIp = blockingByIp;
    }

    public int[] getBlockingLeagueIds() {
        return blockingLeagueIds;
    }

    public void setBlockingLeagueIds(int[] blockingLeagueIds) {
        this.blockingLeagueIds = blockingLeagueIds;
    }

    public int[] getBookMatchIds() {
        return bookMatchIds;
    }

    public void setBookMatchIds(int[] bookMatchIds) {
        this.bookMatchIds = bookMatchIds;
    }

    public void setFollowingAnchors(int[] followingAnchors) {
        this.followingAnchors = followingAnchors;
    }

    public void setInterestedMatchIds(int[] interestedMatchIds) {
        this.interestedMatchIds = interestedMatchIds;
    }

    public void setManagerOfRooms(int[] managerOfRooms) {
        this.managerOfRooms = managerOfRooms;
    }

    public void setUserRoles(String[] userRoles) {
        this.userRoles = userRoles;
    }
}
