package com.tordefen.team_leisurely.ui.bean;

/**
 * A member or friend offered for selection. Two beans are equal when they name the same
 * ordinaryID, so a selection copy can be removed with the adapter's item.
 */
public class ChangeAdmBean {
    private String nickName;
    private String ordinaryID;
    private String headImg;
    private int role;
    private boolean check;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrdinaryID() {
        return ordinaryID;
    }

    public void setOrdinaryID(String ordinaryID) {
        this.ordinaryID = ordinaryID;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof ChangeAdmBean && ordinaryID != null && ordinaryID.equals(((ChangeAdmBean) o).ordinaryID);
    }

    @Override
    public int hashCode() {
        return ordinaryID == null ? 0 : ordinaryID.hashCode();
    }
}
