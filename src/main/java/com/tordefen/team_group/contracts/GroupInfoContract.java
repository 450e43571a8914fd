package com.tordefen.team_group.contracts;

/**
 * 描述: 群详情页面
 */
public interface GroupInfoContract extends GroupCardOptionContract {
}
