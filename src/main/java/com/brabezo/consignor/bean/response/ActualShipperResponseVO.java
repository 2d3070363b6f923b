/*
 * Holds the actual shipper's name, region address name, detailed address and phone number as four
 * independent string properties behind plain getters and setters. No setter checks or trims its
 * input, so a null or empty value is stored and returned exactly as given, and a new instance
 * reads null for every property until each is set.
 */
package com.brabezo.consignor.bean.response;

/**
 * @Description 货主企业模块的--实际托运人信息
 */
public class ActualShipperResponseVO {

    /** 实际托运人名称 */
    private String actualShipper;
    /** 实际托运人所属地域地址名称 */
    private String actualShipperAddress;
    /** 实际托运人所属地域地址详细地址 */
    private String actualShipperAddressDetailAddress;
    /** 实际托运人联系方式 */
    private String actualShipperPhone;

    public String getActualShipper() {
        return actualShipper;
    }

    public void setActualShipper(String actualShipper) {
        this.actualShipper = actualShipper;
    }

    public String getActualShipperAddress() {
        return actualShipperAddress;
    }

    public void setActualShipperAddress(String actualShipperAddress) {
        this.actualShipperAddress = actualShipperAddress;
    }

    public String getActualShipperAddressDetailAddress() {
        return actualShipperAddressDetailAddress;
    }

    public void setActualShipperAddressDetailAddress(String actualShipperAddressDetailAddress) {
        this.actualShipperAddressDetailAddress = actualShipperAddressDetailAddress;
    }

    public String getActualShipperPhone() {
        return actualShipperPhone;
    }

    public void setActualShipperPhone(String actualShipperPhone) {
        this.actualShipperPhone = actualShipperPhone;
    }
}
