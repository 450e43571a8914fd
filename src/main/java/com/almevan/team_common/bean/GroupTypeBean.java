/*
 * Serializable group-category dictionary entry with a string id, a name and a selection flag used
 * by pickers.
 */
package com.almevan.team_common.bean;

import java.io.Serializable;

/**
 * 团分类（字典）
 */
public class GroupTypeBean implements Serializable {
    /**
     * The id is a string.
     */
    private String id;
    private String name;
    // 是否选中
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
