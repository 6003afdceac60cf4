/*
 * Stand-in for the maker's com.network module (its "no network" error), which no registry serves.
 * Written from the callers: ErrorMessageFactory maps it to the no-connection text.
 */
package com.network.exception;

import java.io.IOException;

public class NoConnectionException extends IOException {
}
