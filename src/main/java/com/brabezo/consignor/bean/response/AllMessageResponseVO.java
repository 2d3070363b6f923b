/*
 * A single message count, read through its only getter.
 */
package com.brabezo.consignor.bean.response;

public class AllMessageResponseVO {
    private int messageAmount;

    public int getMessageAmount() {
        return messageAmount;
    }
}
