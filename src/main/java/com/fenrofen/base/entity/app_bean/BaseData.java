/*
 * Carries one request result: the data and the code it came with. isSuccess compares the code with
 * the server's success code, and the one-argument constructor stamps that code on.
 */
package com.fenrofen.base.entity.app_bean;

/**
 * The result of a server request as the view models publish it: the data with the success code,
 * or an error code and message (the data then being whatever the caller passes, often null).
 */
public class BaseData<T> {
    /**
     * The code the server answers a successful request with.
     */
    private static final int CODE_SUCCESS = 1001;

    private final T data;
    private final int code;

    /**
     * For a result that succeeded: the code is set to CODE_SUCCESS, so isSuccess returns true.
     */
    public BaseData(T data) {
        this(data, CODE_SUCCESS, "");
    }

    public BaseData(T data, int code, String message) {
        this.data = data;
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
