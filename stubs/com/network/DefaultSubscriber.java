/*
 * Stand-in for the maker's com.network module (its result callbacks), which no registry serves.
 * Written from the callers: ActivitySubscriber extends it and is passed to
 * BaseRequest.subscribe(ResultSubscriber), so it is a ResultSubscriber (and no ResultListener).
 */
package com.network;

public class DefaultSubscriber<T> extends ResultSubscriber<T> {
}
