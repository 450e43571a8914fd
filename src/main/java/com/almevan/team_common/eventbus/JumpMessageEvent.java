/*
 * Declares an empty class with no fields or methods, so an instance carries nothing but its type.
 */
package com.almevan.team_common.eventbus;

public class JumpMessageEvent {
}
