package com.brabezo.consignor.bean.response;

import com.brabezo.consignor.bean.request.UpdatePasswordRequestVO;

public class UpdatePasswordResponseVO extends UpdatePasswordRequestVO {
}
