/*
 * Mutable event describing a shield action through two flags and a talk id, each with a getter and
 * setter.
 */
package com.almevan.team_common.eventbus;

public class DynamicShieldEvent {
    private boolean isShieldItem;
    private boolean isShieldFriend;
    private String talkId;

    /**
     * Sets only the two flags; the talk id stays null until setTalkId is called.
     */
    public DynamicShieldEvent(boolean isShieldItem, boolean isShieldFriend) {
        this.isShieldItem = isShieldItem;
        this.isShieldFriend = isShieldFriend;
    }


    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public boolean isShieldItem() {
        return isShieldItem;
    }

    public void setShieldItem(boolean shieldItem) {
        isShieldItem = shieldItem;
    }

    public boolean isShieldFriend() {
        return isShieldFriend;
    }

    public void setShieldFriend(boolean shieldFriend) {
        isShieldFriend = shieldFriend;
    }
}
