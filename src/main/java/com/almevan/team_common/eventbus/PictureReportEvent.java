/*
 * Event holding one dynamic type value, 0 until set, with no constructor arguments.
 */
package com.almevan.team_common.eventbus;

public class PictureReportEvent {

    private int dynamicType;

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }
}
