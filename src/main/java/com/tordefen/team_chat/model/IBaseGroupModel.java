/*
 * Declares three group requests, each taking a GroupIdBody and giving nothing back through a
 * return value.
 */
package com.tordefen.team_chat.model;

import com.almevan.team_common.http.body.GroupIdBody;

public interface IBaseGroupModel {
    void requestChatFind(GroupIdBody groupIdBody);

    void requestChatFindGroupInfo( GroupIdBody groupIdBody);

    void requestGroupSetting( GroupIdBody groupIdBody);

}
