/*
 * Logs o.toString() at debug level under the tag "shipper"; a null argument throws.
 */
package com.brabezo.consignor.utils;

import android.util.Log;

public class T {
    public static void d(Object o){
        Log.d("shipper",o.toString());
    }
}
