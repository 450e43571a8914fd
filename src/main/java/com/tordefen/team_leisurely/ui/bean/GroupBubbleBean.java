/*
 * Turns two int bubble flags into booleans: each show method is true only for exactly 1, and
 * showBubble is true when either one is.
 */
package com.tordefen.team_leisurely.ui.bean;

import java.io.Serializable;

public class GroupBubbleBean implements Serializable {
    private int approveBubble;
    private int blendBubble;

    public int getApproveBubble() {
        return approveBubble;
    }

    public void setApproveBubble(int approveBubble) {
        this.approveBubble = approveBubble;
    }

    public int getBlendBubble() {
        return blendBubble;
    }

    public void setBlendBubble(int blendBubble) {
        this.blendBubble = blendBubble;
    }

    public boolean showBlendBubble(){
        return getBlendBubble() == 1;
    }

    public boolean showApproveBubble(){
        return getApproveBubble() == 1;
    }

    /**
     * For example, approveBubble 1 and blendBubble 0 give true; a value such as 2 counts as off.
     */
    public boolean showBubble(){
        return showApproveBubble() || showBlendBubble();
    }
}
