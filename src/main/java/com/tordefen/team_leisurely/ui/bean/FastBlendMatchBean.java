package com.tordefen.team_leisurely.ui.bean;

/**
 * Answer to a fast-match request. state 1 means matching started under batchCode; otherwise
 * describe says why not.
 */
public class FastBlendMatchBean {
    private String batchCode;
    private int state;
    private String describe;

    public String getBatchCode() {
        return batchCode;
    }

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }
}
