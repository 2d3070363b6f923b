/*
 * Empty marker base that makes its subclasses Serializable for Intent and Bundle extras.
 */
package com.brabezo.consignor.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{
}
