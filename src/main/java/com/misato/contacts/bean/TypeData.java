package com.misato.contacts.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 类型数据
 */
public class TypeData implements Serializable {
    /**
     * 类型id ，手机，家庭，公司，什么的
     */
    public int typeId;

    /**
     * 具体值
     */
    public List values;

    /**
     * 是否是选中项目
     */
    public boolean selected;
}
