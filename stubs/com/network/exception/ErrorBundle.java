/*
 * Stand-in for the maker's com.network module (its error wrapper), which no registry serves.
 * Written from the callers: ActivitySubscriber and GenericActivitySubscriber wrap a failure in it
 * and hand it to BaseActivity.showErrorMessage, which turns the wrapped exception into the text
 * shown (ErrorMessageFactory.getErrorMessage(Context, Exception)).
 */
package com.network.exception;

public class ErrorBundle {

    private final Exception exception;

    public ErrorBundle(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}
