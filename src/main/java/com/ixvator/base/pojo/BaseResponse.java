package com.ixvator.base.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every answer of the servers: {"code", "error", "message", "data"}. data has the
 * type of the call; it is null when the answer has none. A bean, because callers read it both as
 * properties (response.data, isError) and through its getters (response.getData()).
 */
public class BaseResponse<T> {
    @SerializedName("code")
    private int code;

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResponse{code = '" + code + "',error = '" + error + "',message = '" + message
                + "',data = '" + data + "'}";
    }
}
