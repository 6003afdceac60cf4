/*
 * Stand-in for the maker's com.network module (the response envelope), which no registry serves.
 * Written from the callers: every response is {"code": String, "msg": String, "data": ...};
 * the app's *Result classes extend this with their data type, TokenResult's callers read the
 * public field data, RxUtils turns a non-success code into an ApiException with the message.
 */
package com.network.result;

import com.google.gson.annotations.SerializedName;

public class BaseResult<T> {

    private String code;

    @SerializedName(value = "msg", alternate = {"message"})
    private String message;

    public T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
