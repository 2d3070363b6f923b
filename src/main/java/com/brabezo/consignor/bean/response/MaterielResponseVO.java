/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.brabezo.consignor.bean.response;

public class MaterielResponseVO {
}
