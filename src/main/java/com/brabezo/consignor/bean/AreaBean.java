/*
 * Leaf of the region tree: one area as a label and value pair.
 */
package com.brabezo.consignor.bean;

public class AreaBean extends BaseBean{
    public String label;
    public String value;
}
