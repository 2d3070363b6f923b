/*
 * One selectable vehicle option, either a length, a width or a type, with a selection flag.
 */
package com.brabezo.consignor.bean;

public class LongTypeOfVehicleBean extends BaseBean{

// 1:车长 2:车宽 3:车型

    public int type;
    public String vehicleLength;
    public String motorcycleType;
    public String vehicleWidth;
    public boolean isSelected;



    public LongTypeOfVehicleBean(){

    }

    public LongTypeOfVehicleBean(int type, String name){
        this.type = type;
        // type picks the field that receives name: 2 with "2.5" sets only vehicleWidth; a type
        // outside 1 to 3 sets type and leaves all three null.
        switch (type){
            case 1:
                vehicleLength = name;
                break;
            case 2:
                vehicleWidth = name;
                break;
            case 3:
                motorcycleType = name;
                break;
        }
    }
}
