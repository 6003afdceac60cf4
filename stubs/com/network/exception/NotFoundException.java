/*
 * Stand-in for the maker's com.network module (its "not found" error), which no registry serves.
 * Written from the callers: ErrorMessageFactory maps it to the not-found text.
 */
package com.network.exception;

import java.io.IOException;

public class NotFoundException extends IOException {
}
