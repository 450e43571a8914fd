/*
 * Serializable data holder for a usable balance, stored as a string, plus a list of ContentParam
 * entries; each entry has an id, an image URL and an integer amount. The bean only stores and
 * returns these values.
 */
package com.almevan.team_common.bean;

import java.io.Serializable;
import java.util.List;

public class ChargeGroupCoinBean implements Serializable {
    /**
     * The balance stays a string, and the bean does no numeric parsing.
     */
    private String usable_amount;
    /**
     * This field is null until set, because no default list is created.
     */
    private List<ContentParam> contentParam;

    public String getUsable_amount() {
        return usable_amount;
    }

    public void setUsable_amount(String usable_amount) {
        this.usable_amount = usable_amount;
    }

    public List<ContentParam> getContentParam() {
        return contentParam;
    }

    public void setContentParam(List<ContentParam> contentParam) {
        this.contentParam = contentParam;
    }

    public ChargeGroupCoinBean() {
    }

    /**
     * Entries are Serializable as well, which Java serialization needs for the elements of the
     * outer bean's list.
     */
    public static class ContentParam implements Serializable {
        private int consumeId;
        private String imgurl;
        private int amount;

        public ContentParam() {
        }

        public int getConsumeId() {
            return consumeId;
        }

        public void setConsumeId(int consumeId) {
            this.consumeId = consumeId;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
