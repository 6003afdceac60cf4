/*
 * Stand-in for the maker's com.network module (its business error), which no registry serves.
 * Written from the callers: RxUtils raises it for a response whose code is not the success code;
 * LoginActivity checks getCode() ("1001"), ErrorMessageFactory shows getMessage().
 */
package com.network.exception;

public class ApiException extends Exception {

    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
