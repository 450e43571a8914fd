/*
 * Declares no members, so it carries exactly GroupBean's fields and methods under its own type
 * name.
 */
package com.tordefen.team_leisurely.ui.bean;

import com.almevan.team_common.bean.inner_group.GroupBean;

public class FindGroupInfoBean extends GroupBean {
}
