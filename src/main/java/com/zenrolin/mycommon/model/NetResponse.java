package com.zenrolin.mycommon.model;

/**
 * Envelope of every server answer: code 200 means success, any other code carries msg.
 */
public class NetResponse<T> {
    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
