package com.veltemex.network.error;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.veltemex.R;
import com.network.exception.ApiException;
import com.network.exception.NoConnectionException;
import com.network.exception.NotFoundException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertPathValidatorException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class ErrorMessageFactory {

    private static final String TAG = "ErrorMessageFactory";

    private ErrorMessageFactory() {
    }

    /**
     * Maps an exception to user-facing text. Unmatched types get the generic message. context and
     * e must not be null.
     */
    public static String getErrorMessage(Context context, Exception e) {
        // Logs only when the exception carries a message.
        if (!TextUtils.isEmpty(e.getMessage())) {
            Logger.e(TAG, e.getMessage());
            Logger.e(e.toString());
        }

        String message = context.getString(R.string.exception_message_generic);

        if (e instanceof NoConnectionException || e instanceof UnknownHostException
                || e instanceof ConnectException) {
            message = context.getString(R.string.exception_message_no_connection);
        } else if (e instanceof SSLHandshakeException
                || e instanceof CertPathValidatorException) {
            // Certificate and handshake failures return an empty string, so no error text is
            // shown.
            message = "";
        } else if (e instanceof NotFoundException) {
            message = context.getString(R.string.exception_message_not_found);
        } else if (e instanceof ApiException) {
            // Returns the exception's own text, which can be null.
            message = e.getMessage(); // 这里直接使用的（业务）接口异常返回信息
        } else if (e instanceof HttpException) {
            // Returns the exception's own text, which can be null.
            message = e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            message = context.getString(R.string.exception_message_connect_timeout);
        }
        return message;
    }

    /**
     * Maps a business error code (ApiException.getCode()) to user-facing text. No code has a text
     * of its own, so every code gets the generic message; the server's own text for a code is
     * shown through the Exception overload above. context must not be null.
     */
    public static String getErrorMessage(Context context, String code) {
        return context.getString(R.string.exception_message_generic);
    }
}
