/*
 * Event posted on the event bus that carries the applicant's bean and a refusal flag.
 */
package com.torrazo.team_myline.eventbus;

import com.torrazo.team_myline.bean.NewFriendVoBean;

public class AgreeFriendApplicationEvent {

    public NewFriendVoBean newFriendVoBean;//同意好友请求的         人的对象
    public boolean isRefuse;//是否拒绝
}
