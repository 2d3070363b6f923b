/*
 * Central constants for the HTTP layer: the server root, the success code that BaseObserver
 * compares responses against, user-facing network error texts, a log switch, and, in the nested
 * UrlSuffix class, relative endpoint paths grouped by feature. BASE_URL and BASE_IMG are both read
 * once, when the class is initialised, from the same system property with the same default.
 * Setting that property before first use therefore redirects API and image requests together, and
 * changing it afterwards has no effect.
 */
package com.brabezo.consignor.http;

/**
 * Holds only static constants, so nothing here keeps state or needs an instance.
 */
public class AppConfig {
    //服务器地址，必须带一个 / 结尾；系统属性 consignor.baseUrl 可改指本机的替代服务器
    public static final String BASE_URL = System.getProperty("consignor.baseUrl", "https://app.example/zbn-web/");

    //图片服务器地址
    public static final String BASE_IMG = System.getProperty("consignor.baseUrl", "https://app.example/zbn-web/");

    //请求成功代码
    public static final int SUC_CODE = 10000;

    //无网络提示
    public static final String NO_NETWORK = "没有网络!";

    //网络异常
    public static final String ERROR_NETWORK = "网络异常!";

    //是否显示Log
    public static final Boolean SHOW_LOG = true;

    //请求接口子地址
    public final class UrlSuffix {
        //1.登陆注册模块##########################
        public static final String CONSIGNOR_LOGIN = "consignor/login";//货源登录接口
        /**
         * Suffixes carry no leading slash, which matches the trailing slash BASE_URL must have, so
         * base plus suffix gives, for example, zbn-web/consignor/consignorRegisterSms.
         */
        public static final String CONSIGNOR_REGISTER_SMS = "consignor/consignorRegisterSms";//货源发送验证码接口
        public static final String CONSIGNOR_REGISTER = "consignor/consignorRegister";//货源注册接口
        public static final String CORPORATE_CERTIFICATION = "consignor/corporateCertification";//企业证件信息认证
        /**
         * The three upload suffixes share the common/upload/file/ prefix and differ only in the
         * last segment, which names the kind of image being sent.
         */
        public static final String UPLOAD_LICENCE = "common/upload/file/upload_licence";//营业执照上传
        public static final String UPLOAD_ID_CARD = "common/upload/file/upload_idCard";//身份证上传
        public static final String UPLOAD_FILE = "common/upload/file/upload_companyLogo";//公司头像上传
        /**
         * The registration agreement and receiving-notice texts come from the appSetUp endpoints
         * rather than from the consignor group.
         */
        public static final String GET_REGISTER_PRO = "appSetUp/getSetUp";//注册协议
        public static final String GET_RECEIVE = "appSetUp/getReceiveInstruct";//收件须知
        public static final String GET_CREATE_HALL_DICTIONARY = "app/common/getCreateHallDictionary";//获取货盘里字典参数

        //2.我的承运商模块##########################
        public static final String ADD_MY_CARRIER = "followCarrier/addCarrier";//添加我的承运商
        /**
         * Following, deleting and both list queries sit under followCarrier; GET_MY_CARRIERS
         * returns carriers already followed, and GET_CARRIERS returns those still available to
         * follow.
         */
        public static final String DELETE_MY_CARRIER = "followCarrier/deleteFollowCarrier";//删除我的承运商
        public static final String GET_MY_CARRIERS = "followCarrier/selectFollowCarrier";//查询我关注的承运商列表
        public static final String GET_CARRIERS = "followCarrier/selectCarrier";//查询可关注的承运商列表

        //3.货盘发布模块
        public static final String GET_HALL_LIST = "orderHall/ownOrderHall";//查询我发布的货源信息列表
        /**
         * GET_HALL_DETAIL returns the listing alone, while FIND_SOURCE_HALL_DETAIL and
         * GET_SOURCE_HALL_DETAIL_BY_HALLID also return quote data.
         */
        public static final String GET_HALL_DETAIL = "orderHall/orderHallDetail";//查询货源信息详情
        public static final String RELEASE_SOURCE_HALL = "orderHall/releaseSource";//发布订单信息接口
        public static final String CHANGE_CARRIER = "orderHall/updateOrderHallCarrier";//修改货源承运人
        public static final String FIND_SOURCE_HALL_DETAIL = "orderHall/findOrderHallAndOffer";//获取货源及报价信息
        public static final String GET_SOURCE_HALL_DETAIL_BY_HALLID = "orderHall/getOfferByOrderHallId";//根据货源id获取报价等信息
        public static final String DELETE_SOURCE_HALL = "orderHall/deleteOrderHall";//删除货源订单
        public static final String SOURCE_HALL_DETAIL_OFF_SHELF = "orderHall/undercarriage";//货源详情下架
        public static final String SOURCE_ON_SHELF_BY_HALLID = "orderHall/onShelf";//货源上架
        public static final String SOURCE_HALL_DETAIL_MANUAL_TRANSACTION = "orderHall/manualTransaction";//手动成交

        //4.我的运单模块
        public static final String GET_TRANSPORT_LIST = "transport/ownTransportPage";//查询当前登录用户的运单列表信息
        /**
         * Unlike GET_TRANSPORT_LIST, which pages the logged-in user's waybills, this one queries
         * the carrier's waybill information.
         */
        public static final String GET_TRANSPORT = "transport/sinGletransactionApp";//查询承运人运单信息
        public static final String WAY_BILL_SIGN = "transport/sign";//签收运单
        /**
         * Creating an evaluation lives under message/, not transport/, even though it belongs to
         * the waybill flow.
         */
        public static final String CREATE_EVALUATE = "message/createEvaluate";//创建评价
        /**
         * The path segment cancle must match the server route character for character.
         */
        public static final String WAY_BILL_CANCLE = "transport/cancle";//取消运单
        public static final String WAY_BILL_TRANSPORT = "transport/transaction";//完成运单
        public static final String GET_TRANSPLAN_LIST = "transport/queryConsignorOrderTransport";//获取运输记录列表

        //5.消息中心模块
        public static final String GET_MESSAGE = "message/getMessage";//查询信息
        /**
         * Delete and mark calls take message IDs, while CLEAR_MESSAGE removes every message
         * already read.
         */
        public static final String GET_MESSAGE_BY_TYPE = "message/getMessageByType";//根据信息类型查询信息
        public static final String DELETE_MESSAGE = "message/deleteMessage";//根据IDs删除信息
        public static final String CLEAR_MESSAGE = "message/deleteAllReadedMessage";//清空信息
        public static final String ADD_MESSAGE = "message/addMessage";//新增信息
        public static final String MESSAGE_NUMBER = "message/messageNumber";//未读消息数量
        public static final String MARK_MESSAGE = "message/markMessage";//根据Ids标记已读信息

        //6.个人中心模块
        public static final String UPDATE_PASSWORD = "consignor/updatePassword";//修改密码
        public static final String GET_CHANGE_PHONE = "consignor/updatePhone";//修改手机号

        /**
         * These three sit after the personal-centre group but belong to other areas: version
         * lookup uses app/common/, and GET_PHONE_CODE uses carrierRegisterSms, a different path
         * from CONSIGNOR_REGISTER_SMS.
         */
        public static final String GET_APK_URL = "app/common/getApkVersion";//app版本查询
        public static final String FORGET_PASSWORD = "consignor/forgetPassWord";//忘记密码
        public static final String GET_PHONE_CODE = "consignor/carrierRegisterSms";//获取手机验证码

        //7.公共接口
        public static final String GET_ALL_CITY_AREA_LIST = "app/common/getAllCityAreaList";//获取全国省市区数据

    }

}
