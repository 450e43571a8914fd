/*
 * Gives this module its own name for the shared GroupBean, with no fields added.
 */
package com.tordefen.team_group.bean;

import com.almevan.team_common.bean.inner_group.GroupBean;

public class GroupInfoBean extends GroupBean{
}
