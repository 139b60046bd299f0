/*
 * Account data read from registration and login JSON: the telephone number and authentication
 * code.
 */
package com.wz66.app.wzjcy.model;

public class User {
    private String telephone;
    private String authenticationCode;

    public String getTelephone() {
        return telephone;
    }

    public String getAuthenticationCode() {
        return authenticationCode;
    }
}
