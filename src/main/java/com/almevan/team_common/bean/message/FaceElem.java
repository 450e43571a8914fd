/*
 * Stores an int index and a data string under capitalized field names, while the accessors use the
 * usual getIndex and setData forms.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

/**
 * IM 表情消息元素（字段名与 IM 消息 JSON 一致）
 */
public class FaceElem implements Serializable {
    private int Index;
    private String Data;

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        this.Index = index;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        this.Data = data;
    }
}
