package com.misato.contacts.bean;

import java.io.Serializable;

/**
 * 地址信息
 */
public class AddressInfo implements Serializable {
    /**
     * 街道
     */
    public String street;

    /**
     * 城市
     */
    public String city;
}
