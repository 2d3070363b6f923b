/*
 * Pairs one cargo source number with one empty-car id as private Strings with plain accessors;
 * both are null until set.
 */
package com.brabezo.consignor.bean.request;

public class AssignEmptyCarRequestVO {

    private String cargoSourceNo;

    private String emptyCarId;

    public String getCargoSourceNo() {
        return cargoSourceNo;
    }

    public void setCargoSourceNo(String cargoSourceNo) {
        this.cargoSourceNo = cargoSourceNo;
    }

    public String getEmptyCarId() {
        return emptyCarId;
    }

    public void setEmptyCarId(String emptyCarId) {
        this.emptyCarId = emptyCarId;
    }
}
