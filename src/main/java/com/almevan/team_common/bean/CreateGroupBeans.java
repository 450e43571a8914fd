package com.almevan.team_common.bean;

import java.io.Serializable;

/**
 * 创建团
 */
public class CreateGroupBeans implements Serializable {
}
