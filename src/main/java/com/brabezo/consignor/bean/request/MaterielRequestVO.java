/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.brabezo.consignor.bean.request;

public class MaterielRequestVO {
}
