/*
 * Pairs an IM SDK V2TIMGroupInfo with a showBubble flag for one group entry.
 */
package com.tordefen.team_leisurely.ui.bean;

import com.tencent.imsdk.v2.V2TIMGroupInfo;

public class MyTeamGroupVoBean {
    private V2TIMGroupInfo v2TIMGroupInfo;
    private boolean showBubble;

    public MyTeamGroupVoBean() {
    }

    /**
     * Sets only the group info, so showBubble stays false until setShowBubble is called; the
     * no-arg constructor also leaves the info null.
     */
    public MyTeamGroupVoBean(V2TIMGroupInfo v2TIMGroupInfo) {
        this.v2TIMGroupInfo = v2TIMGroupInfo;
    }

    public V2TIMGroupInfo getV2TIMGroupInfo() {
        return v2TIMGroupInfo;
    }

    public void setV2TIMGroupInfo(V2TIMGroupInfo v2TIMGroupInfo) {
        this.v2TIMGroupInfo = v2TIMGroupInfo;
    }

    public boolean isShowBubble() {
        return showBubble;
    }

    public void setShowBubble(boolean showBubble) {
        this.showBubble = showBubble;
    }
}
