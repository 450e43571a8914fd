/*
 * An empty class with no fields or methods, so it adds no behaviour.
 */
package com.almevan.team_common.base;

public class ApplicationInitManager {
}
