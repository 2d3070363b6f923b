/*
 * Keeps seven text fields that are returned together. Each has a plain getter and setter that
 * store and return the value unchanged, and any field never set reads as null.
 */
package com.brabezo.consignor.bean.response;

public class ProtocolResponseVO {

    /**
     * breachLiability :
     * cancellationAgreement :
     * id :
     * receivingInstructions :
     * refundInstructions :
     * registrationAgreement :
     * transportAgreement :
     */

    private String breachLiability;
    /**
     * Each text is kept whole as a String with no length limit or format applied, so its content
     * reaches the reader exactly as it was set.
     */
    private String cancellationAgreement;
    private String id;
    private String receivingInstructions;
    private String refundInstructions;
    private String registrationAgreement;
    private String transportAgreement;

    public String getBreachLiability() {
        return breachLiability;
    }

    public void setBreachLiability(String breachLiability) {
        this.breachLiability = breachLiability;
    }

    public String getCancellationAgreement() {
        return cancellationAgreement;
    }

    public void setCancellationAgreement(String cancellationAgreement) {
        this.cancellationAgreement = cancellationAgreement;
    }

    /**
     * The id is text, so comparing two ids needs equals rather than ==, since == tests object
     * identity.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored text as it is; nothing here supplies a default when the value is null or
     * empty.
     */
    public String getReceivingInstructions() {
        return receivingInstructions;
    }

    public void setReceivingInstructions(String receivingInstructions) {
        this.receivingInstructions = receivingInstructions;
    }

    public String getRefundInstructions() {
        return refundInstructions;
    }

    public void setRefundInstructions(String refundInstructions) {
        this.refundInstructions = refundInstructions;
    }

    public String getRegistrationAgreement() {
        return registrationAgreement;
    }

    public void setRegistrationAgreement(String registrationAgreement) {
        this.registrationAgreement = registrationAgreement;
    }

    public String getTransportAgreement() {
        return transportAgreement;
    }

    /**
     * Like every setter here, replaces the previous value outright; null clears it.
     */
    public void setTransportAgreement(String transportAgreement) {
        this.transportAgreement = transportAgreement;
    }
}
