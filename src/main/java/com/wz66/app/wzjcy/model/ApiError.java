/*
 * Carries the error message read from a failed response's JSON body.
 */
package com.wz66.app.wzjcy.model;

public class ApiError {
    private String message;

    public String getMessage() {
        return message;
    }

    public static class UnknownApiError extends ApiError {
    }
}
