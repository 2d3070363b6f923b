/*
 * Wraps any object in a public field; the class is not Serializable.
 */
package com.brabezo.consignor.bean;

public class BaseItemBean {
    public BaseItemBean() {

    }

    public BaseItemBean(Object object) {
        this.object = object;
    }

    public Object object;
}
