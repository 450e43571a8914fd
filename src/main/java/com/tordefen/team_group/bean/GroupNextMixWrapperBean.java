/*
 * Declares an empty type with no fields or methods.
 */
package com.tordefen.team_group.bean;

public class GroupNextMixWrapperBean {
}
