/*
 * Empty class that declares no fields or methods and carries no data.
 */
package com.almevan.team_common.bean;

public class AccountInfo {
}
