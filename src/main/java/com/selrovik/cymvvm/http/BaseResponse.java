/*
 * Generic response envelope: numeric status code, typed data payload and message text.
 */
package com.selrovik.cymvvm.http;

public class BaseResponse<T> {
    public static final int CODE_SUCCESS = 1;
    public static final int SERVICE_ERROR = 500;
    public static final int TOKEN_INVAIL = 3;
    public int code;
    public T data;
    public String message;
}
