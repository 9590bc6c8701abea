package com.misato.contacts.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人
 */
public class Person implements Serializable{
    /**
     * Fixed serialization version. Keep it unchanged when fields are added so that Person objects
     * serialized earlier still deserialize, or change it on purpose to reject them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 电话号码
     */
    public List phoneNumbers;

    /**
     * 是否星标
     */
    public boolean starred;

    /**
     * 账户id
     */
    public int personId;

    /**
     * 电子邮件
     */
    public List emails;

    /**
     * 地址
     */
    public List addresses;

    /**
     * 性别
     */
    public int gender;

    /**
     * 名称，真实姓名
     */
    public String name;

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 公司
     */
    public String company;

    /**
     * 头衔 , 标题
     */
    public String title;

    /**
     * 备注
     */
    public String note;

    /**
     * 用户所在的组
     */
    public List groups;

    /**
     * 事件
     */
    public List events;

    /**
     * 网站
     */
    public List websites;

    /**
     * 年龄
     */
    public int age;

    /**
     * Photo id on the phone; 0 for none.
     */
    public int photoId;

    /**
     * Position in its group of duplicates.
     */
    public int index;
}
