package com.garneto.app1.user.data;

/**
 * Event posted on "KEY_UpdateUserInfo" when a profile field changed. type tells which: 1 nick
 * name, 2 mobile, 4 avatar, 6 password, 7 personal description; only that field is filled.
 */
public class UpdateUserInfo {
    private int type;
    private String mobile;
    private String areaNo;
    private String nickName;
    private String avatar;
    private String personalDesc;

    public UpdateUserInfo(int type, String mobile, String areaNo, String nickName, String avatar, String personalDesc) {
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
