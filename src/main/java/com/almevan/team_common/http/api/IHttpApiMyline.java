/*
 * Declares an empty interface with no methods, so implementing it adds no behaviour or
 * obligations.
 */
package com.almevan.team_common.http.api;

public interface IHttpApiMyline {
}
