/*
 * Adds a private oldPassword to UpdatePasswordRequestVO that this class can set but offers no
 * getter for.
 */
package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.request.UpdatePasswordRequestVO;

public class UpdatePasswordResponseVO extends UpdatePasswordRequestVO {
    private String oldPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
