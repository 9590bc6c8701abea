package com.misato.contacts.bean;

import java.io.Serializable;

/**
 * 具体的电话号码
 */
public class Number implements Serializable {
    /**
     * 号码
     */
    public String number;

    /**
     * 文字标签
     */
    public String label;

    /**
     * 类型
     */
    public int type;

    /**
     * 是否已经被删除
     */
    public boolean deleted;

    /**
     * 是否是主要号码
     */
    public boolean primary;

    /**
     * Id of the phone's data row.
     */
    public int id;

    /**
     * The same number stands more than once for the person.
     */
    public boolean duplicate;
}
