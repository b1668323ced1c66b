/*
 * Stores the signed-in account as a LitePal table row. getUser reads the first stored row, and
 * delUser removes every row and returns how many were deleted. Both rely on the table holding at
 * most one User, so saving a new login without first deleting the old row would leave getUser
 * returning the first row rather than the new one.
 */
package com.ems.teamsun.tc.shandong.model;

import org.litepal.crud.DataSupport;

/**
 * 登录用户,登录成功后保存在本地数据库(LitePal),退出登录时删除
 */
public class User extends DataSupport {

    private String sid;
    private String userName; //登录名(手机号)
    private String address;
    private String phone_num;
    private String name;
    private String image;
    private String telephone;
    private String channel_id;

    /**
     * 当前登录的用户,未登录时为 null
     */
    public static User getUser() {
        return DataSupport.findFirst(User.class);
    }

    /**
     * 退出登录,返回删除的条数
     */
    public static int delUser() {
        // Calling deleteAll without conditions clears the whole table; a result of 0 means no user
        // was stored.
        return DataSupport.deleteAll(User.class);
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }
}
