/*
 * Holds a user's id, nickname, avatar image, VIP flag and VIP time, which is kept as a string.
 * Every field has a getter, and no setter is defined.
 */
package com.zenrolin.mycommon.model;

public class UserModel {
    public String id;
    public String nickName;
    public String headImg;
    public boolean vip;
    public String vipTime;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public boolean isVip() {
        return vip;
    }

    public String getVipTime() {
        return vipTime;
    }
}
