package com.quavavia.shopmanager.bean;

/**
 * 登录用户。Fields carry the keys of the login reply's data.
 */
public class User extends Base implements Cloneable {

    public String token;
    public String account;
    /**
     * The MD5 sent at login; the copy saved on the device holds the local encryption of the plain
     * password instead.
     */
    public String password;
    public int user_id;
    /**
     * "0" is the super administrator.
     */
    public String role_id;
    public String user_name;
    public String mobile;
    /**
     * 1: the SMS check is skipped.
     */
    public int sms_check;

    public User() {
    }

    public String getAccount() {
        return account;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
