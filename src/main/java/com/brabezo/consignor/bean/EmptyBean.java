/*
 * Has no fields of its own and only inherits Serializable from BaseBean.
 */
package com.brabezo.consignor.bean;

public class EmptyBean extends BaseBean {
}
