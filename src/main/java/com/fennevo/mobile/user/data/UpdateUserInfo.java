package com.fennevo.mobile.user.data;

public class UpdateUserInfo {
    private int type;
    private String mobile;
    private String areaNo;
    private String nickName;
    private String avatar;
    private String personalDesc;

    /**
     * What changed, by type (1 nickname, 2 mobile, 4 avatar, 6 password, 7 description), and the
     * new values; the fields that did not change are empty.
     */
    public UpdateUserInfo(int type, String mobile, String areaNo, String nickName, String avatar,
                          String personalDesc) {
        this.type = type;
        this.mobile = mobile;
        this.areaNo = areaNo;
        this.nickName = nickName;
        this.avatar = avatar;
        this.personalDesc = personalDesc;
    }

    public int getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }
}
