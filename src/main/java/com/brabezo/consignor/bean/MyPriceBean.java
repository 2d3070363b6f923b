/*
 * Carries a quote's reference price, its total, a show flag and the cargo source number, all as
 * strings behind getters and setters; it does not extend BaseBean, so it is not Serializable.
 */
package com.brabezo.consignor.bean;

//我的报价
public class MyPriceBean {
    private String referencePrice;
    /**
     * Held as a String rather than a boolean, so its accepted values depend on the data that fills
     * it.
     */
    private String referencePriceShowable;
    private String referencePriceTotal;
    private String cargoSourceNo;

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getReferencePriceShowable() {
        return referencePriceShowable;
    }

    public void setReferencePriceShowable(String referencePriceShowable) {
        this.referencePriceShowable = referencePriceShowable;
    }

    public String getReferencePriceTotal() {
        return referencePriceTotal;
    }

    public void setReferencePriceTotal(String referencePriceTotal) {
        this.referencePriceTotal = referencePriceTotal;
    }

    public String getCargoSourceNo() {
        return cargoSourceNo;
    }

    public void setCargoSourceNo(String cargoSourceNo) {
        this.cargoSourceNo = cargoSourceNo;
    }
}
