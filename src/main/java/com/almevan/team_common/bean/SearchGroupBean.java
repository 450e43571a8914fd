/*
 * Subclass of GroupBean that adds no fields or methods.
 */
package com.almevan.team_common.bean;

import com.almevan.team_common.bean.inner_group.GroupBean;

public class SearchGroupBean extends GroupBean {
}
