/*
 * Carries the three identifiers for assigning a carrier to a cargo source (the cargo source
 * number, carrier number and empty-car id) as private Strings with plain getters and setters; each
 * is null until set.
 */
package com.brabezo.consignor.bean.request;

public class AssignCarrierRequestVO {

    private String cargoSourceNo;

    private String carrierNo;

    private String emptyCarId;

    public String getCargoSourceNo() {
        return cargoSourceNo;
    }

    public void setCargoSourceNo(String cargoSourceNo) {
        this.cargoSourceNo = cargoSourceNo;
    }

    public String getCarrierNo() {
        return carrierNo;
    }

    public void setCarrierNo(String carrierNo) {
        this.carrierNo = carrierNo;
    }

    public String getEmptyCarId() {
        return emptyCarId;
    }

    public void setEmptyCarId(String emptyCarId) {
        this.emptyCarId = emptyCarId;
    }
}
