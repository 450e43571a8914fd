/*
 * Pairs an item's icon string with its name string, and toString prints both.
 */
package com.tordefen.team_leisurely.ui.bean;

import java.io.Serializable;

public class PersonalItemBean implements Serializable {
    /**
     * personItemIcon 资源——图片
     * personItemName item 名
     */
    private String personItemIcon;
    /**
     * The icon is held as a String, not an int resource id, so it is whatever text the caller
     * passes.
     */
    private String personItemName;

    /**
     * The only constructor needs both values, so there is no no-arg way to build one; the setters
     * can still change either value later.
     */
    public PersonalItemBean(String itemIcon, String itemName){
        this.personItemIcon=itemIcon;
        this.personItemName=itemName;
    }

    public String getPersonItemIcon() {
        return personItemIcon;
    }

    public void setPersonItemIcon(String personItemIcon) {
        this.personItemIcon = personItemIcon;
    }

    public String getPersonItemName() {
        return personItemName;
    }

    public void setPersonItemName(String personItemName) {
        this.personItemName = personItemName;
    }

    @Override
    public String toString() {
        return "PersonalItemBean{" +
                "personItemIcon='" + personItemIcon + '\'' +
                ", personItemName='" + personItemName + '\'' +
                '}';
    }
}
