/*
 * Reply to a verification-code request, which echoes back the telephone number.
 */
package com.wz66.app.wzjcy.model;

public class VerificationCode {
    private String telephone;

    public String getTelephone() {
        return telephone;
    }
}
