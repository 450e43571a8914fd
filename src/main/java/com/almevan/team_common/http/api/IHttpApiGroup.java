/*
 * Declares an interface with no members, so implementing it adds nothing.
 */
package com.almevan.team_common.http.api;

public interface IHttpApiGroup {
}
