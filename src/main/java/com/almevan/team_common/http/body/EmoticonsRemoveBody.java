/*
 * Request body for deleting emoticons or voice clips: the owner's user id and a list of numeric
 * ids of the items to delete.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;
import java.util.List;

/**
 * 删除表情包/语音包body
 */
public class EmoticonsRemoveBody implements Serializable {
    private String userId;
    private List<Long> ids;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
