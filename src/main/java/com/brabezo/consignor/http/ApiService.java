/*
 * Declares the Retrofit HTTP endpoints of the consignor app. Each method maps one server path,
 * relative to the Retrofit base URL, to an RxJava Observable of a BaseInfo wrapper whose type
 * argument is the expected payload. Request data goes out in four ways: @Query values appended to
 * the URL, @Body objects serialized by whatever converter the Retrofit instance uses, single
 * multipart @Part uploads, and @Path values substituted into the URL. The interface holds no
 * state. Each call is sent only when its Observable is subscribed, and subscribing again sends a
 * new request.
 */
package com.brabezo.consignor.http;

import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.EmptyBean;
import com.brabezo.consignor.bean.HallDetailBean;
import com.brabezo.consignor.bean.HallDictionaryBean;
import com.brabezo.consignor.bean.LoginBean;
import com.brabezo.consignor.bean.MyPriceBean;
import com.brabezo.consignor.bean.PageInfo;
import com.brabezo.consignor.bean.ProvinceBean;
import com.brabezo.consignor.bean.RegisterProBean;
import com.brabezo.consignor.bean.SmsBean;
import com.brabezo.consignor.bean.WaybillBean;
import com.brabezo.consignor.bean.ZbnMessageBean;
import com.brabezo.consignor.bean.request.ActualShipperRequestVO;
import com.brabezo.consignor.bean.request.AddCarrierRequestVO;
import com.brabezo.consignor.bean.request.AssignCarrierRequestVO;
import com.brabezo.consignor.bean.request.AssignEmptyCarRequestVO;
import com.brabezo.consignor.bean.request.CacelWaybillRequestVO;
import com.brabezo.consignor.bean.request.CarrierListRequestVO;
import com.brabezo.consignor.bean.request.ChangePhoneBean;
import com.brabezo.consignor.bean.request.CommitFeedbackRequestVO;
import com.brabezo.consignor.bean.request.ConsignorCertificationRequestBean;
import com.brabezo.consignor.bean.request.ContacterListRequestVO;
import com.brabezo.consignor.bean.request.ContacterSendListRequestVO;
import com.brabezo.consignor.bean.request.CreateEvaluateRequestBean;
import com.brabezo.consignor.bean.request.EmptyCarHallRequestVO;
import com.brabezo.consignor.bean.request.EmptyInforRequestVO;
import com.brabezo.consignor.bean.request.EvaluateRequestVO;
import com.brabezo.consignor.bean.request.FeedBackListRequestVO;
import com.brabezo.consignor.bean.request.GoodsSourceListRequestVO;
import com.brabezo.consignor.bean.request.HallDetailRequestBean;
import com.brabezo.consignor.bean.request.HallListRequestBean;
import com.brabezo.consignor.bean.request.LoginRequestBean;
import com.brabezo.consignor.bean.request.ManualTransactionRequestBean;
import com.brabezo.consignor.bean.request.MaterielRequestVO;
import com.brabezo.consignor.bean.request.MessageRequestVO;
import com.brabezo.consignor.bean.request.RegisterRequestBean;
import com.brabezo.consignor.bean.request.ReleaseGodsSourceRequestVO;
import com.brabezo.consignor.bean.request.ReleaseGoodsSourceRequestVO;
import com.brabezo.consignor.bean.request.ReleaseSourceHallRequestBean;
import com.brabezo.consignor.bean.request.ShipperRequestVO;
import com.brabezo.consignor.bean.request.SignRequestVO;
import com.brabezo.consignor.bean.request.SourceGoodsTransactionDetailRequestBean;
import com.brabezo.consignor.bean.request.SourceHallDetailRequestBean;
import com.brabezo.consignor.bean.request.SourceSkuRequestVO;
import com.brabezo.consignor.bean.request.StartWaybillRequestVO;
import com.brabezo.consignor.bean.request.TypeCodeResponseVO;
import com.brabezo.consignor.bean.request.UpHeadImgRequestVO;
import com.brabezo.consignor.bean.request.UpdatePasswordRequestVO;
import com.brabezo.consignor.bean.request.VersionRequestBean;
import com.brabezo.consignor.bean.request.WayBillListRequestBean;
import com.brabezo.consignor.bean.request.WayBillListRequestVO;
import com.brabezo.consignor.bean.request.WayChangeCarrierRequestBean;
import com.brabezo.consignor.bean.response.ActualShipperResponseVO;
import com.brabezo.consignor.bean.response.AdvertisementResponseVO;
import com.brabezo.consignor.bean.response.AllMessageResponseVO;
import com.brabezo.consignor.bean.response.ApkVersionResponseVO;
import com.brabezo.consignor.bean.response.CarrierListResponseVO;
import com.brabezo.consignor.bean.response.CarrierQuoteListResponseVO;
import com.brabezo.consignor.bean.response.ContacterSendResponseVO;
import com.brabezo.consignor.bean.response.EmptyCarHallResponseVO;
import com.brabezo.consignor.bean.response.EmptyInforResponseVO;
import com.brabezo.consignor.bean.response.FeedBackListResponseVO;
import com.brabezo.consignor.bean.response.FeedbackDetailResponseVO;
import com.brabezo.consignor.bean.response.GoodsSourceListResponseVO;
import com.brabezo.consignor.bean.response.GoodsSourceResponseVO;
import com.brabezo.consignor.bean.response.HallResponseBean;
import com.brabezo.consignor.bean.response.LadingBillResponse;
import com.brabezo.consignor.bean.response.LoginResponseVO;
import com.brabezo.consignor.bean.response.MaterielResponseVO;
import com.brabezo.consignor.bean.response.MessageListResponseVO;
import com.brabezo.consignor.bean.response.MyCarrierBean;
import com.brabezo.consignor.bean.response.ProtocolResponseVO;
import com.brabezo.consignor.bean.response.ProvinceResponseVO;
import com.brabezo.consignor.bean.response.ShipperResponseVO;
import com.brabezo.consignor.bean.response.SourceGoodsTransactionDetailResponseBean;
import com.brabezo.consignor.bean.response.SourceHallDetailResponBean;
import com.brabezo.consignor.bean.response.SourceReleaseResponseVO;
import com.brabezo.consignor.bean.response.SourceSkuResponseVO;
import com.brabezo.consignor.bean.response.UpdatePasswordResponseVO;
import com.brabezo.consignor.bean.response.VersionResponseBean;
import com.brabezo.consignor.bean.response.WayBillDetailResponseVO;
import com.brabezo.consignor.bean.response.WayBillListResponseVO;
import com.brabezo.consignor.bean.response.WayBillResponseBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 登录
     */
    @POST("login/appContacterLogin")
    Observable<BaseInfo<LoginResponseVO>> login(@Query("username") String username, @Query("password") String password);

    /**
     * Sends the credentials as a serialized body, while login above sends username and password as
     * URL query parameters on a POST. The two calls use different paths and payload types, so
     * callers must unwrap LoginBean here and LoginResponseVO there.
     */
    @POST("consignor/login")
    Observable<BaseInfo<LoginBean>> consignorLogin(@Body LoginRequestBean loginRequestBean);

    /**
     * 退出
     */
    @GET("user/logout")
    Observable<BaseInfo<Object>> logout();

    /**
     * 更新头像
     */
    @POST("user/app/saveheadPortrait")
    Observable<BaseInfo<Object>> saveheadPortrait(@Body UpHeadImgRequestVO vo);

    /**
     * Each upload endpoint posts one caller-built MultipartBody.Part. The file name, form field
     * name and content type all come from how the caller constructs that part. The payload is a
     * list of strings returned by the server.
     */
    @Multipart
    @POST("common/upload/file/head_portrait")
    Observable<BaseInfo<List<String>>> uploadHeadPortrait(@Part MultipartBody.Part file);

    @Multipart
    @POST("common/upload/file/upload_idCard")
    Observable<BaseInfo<List<String>>> uploadIdCard(@Part MultipartBody.Part file);

    /**
     * Although the method is named uploadFile, it posts to the company-logo upload path, so pick
     * the endpoint by path rather than by method name.
     */
    @Multipart
    @POST("common/upload/file/upload_companyLogo")
    Observable<BaseInfo<List<String>>> uploadFile(@Part MultipartBody.Part file);

    @Multipart
    @POST("common/upload/file/upload_licence")
    Observable<BaseInfo<List<String>>> uploadBusinessLicense(@Part MultipartBody.Part file);


    /**
     * Waybill calls under shipper/app/wayBill identify the waybill by its number: here inside the
     * request object, and in the next call as the wayBillNo query parameter.
     */
    @POST("shipper/app/wayBill/startWaybill")
    Observable<BaseInfo<Object>> startWaybill(@Body StartWaybillRequestVO vo);

    @GET("shipper/app/wayBill/getShipperDetails")
    Observable<BaseInfo<WayBillDetailResponseVO>> getShipperDetails(@Query("wayBillNo") String wayBillNo);

    @POST("shipper/app/wayBill/shipperCancelWaybill")
    Observable<BaseInfo<Object>> shipperCancelWaybill(@Body CacelWaybillRequestVO vo);


    @POST("bmsConsignorCarrier/add")
    Observable<BaseInfo<Object>> addCarrier(@Body AddCarrierRequestVO vo);

    @GET("login/app/sendsms")
    Observable<BaseInfo<Object>> sendsms(@Query("phone") String mobilePhone, @Query("type") String type, @Query("verificationCode") String vCode);

    /**
     * A POST that carries its only argument in the query string. Retrofit supplies an empty
     * request body, and the payload is a plain string.
     */
    @POST("app/VerificationCode/getCode")
    Observable<BaseInfo<String>> getImgCode(@Query("cellPhone") String cellPhone);


    /**
     * Message calls under carrier/app/message take the id as the query parameter "messageID". The
     * message/ endpoints further down use "id" or a ZbnMessageBean body instead, so the two groups
     * are not interchangeable.
     */
    @POST("carrier/app/message/getMessageList")
    Observable<BaseInfo<MessageListResponseVO>> getMessageList(@Body MessageRequestVO messageRequestVO);

    @POST("carrier/app/message/readMessage")
    Observable<BaseInfo<Object>> readMessage(@Query("messageID") String messageID);

    @POST("carrier/app/message/deleteMessage")
    Observable<BaseInfo<Object>> detMessage(@Query("messageID") String messageID);


    @GET("shipper/app/goodsSource/getRelease")
    Observable<BaseInfo<SourceReleaseResponseVO>> getRelease(@Query("cargoSourceNo") String cargoSourceNo);

    /**
     * The trailing slash is part of the path and is sent as written. A null moneySort or timeSort
     * simply drops that sort parameter from the URL.
     */
    @GET("shipper/app/goodsSource/getDetail/")
    Observable<BaseInfo<GoodsSourceResponseVO>> getDetailGoodsSource(
            @Query("cargoSourceNo") String cargoSourceNo,
            @Query("moneySort") String moneySort,
            @Query("timeSort") String timeSort);

    @GET("shipper/app/goodsSource/deleteGoodsSource/")
    Observable<BaseInfo<Object>> deleteGoodsSource(@Query("cargoSourceNo") String cargoSourceNo);

    /**
     * Two overloads share this path and differ only in the body type. Java chooses between them by
     * the argument's static type, so passing a bare null literal fails to compile as ambiguous.
     */
    @POST("shipper/app/goodsSource/releaseGoodsSource")
    Observable<BaseInfo<Object>> releaseGoodsSource(@Body ReleaseGodsSourceRequestVO releaseGodsSource);

    @POST("shipper/app/goodsSource/releaseGoodsSource")
    Observable<BaseInfo<Object>> releaseGoodsSource(@Body ReleaseGoodsSourceRequestVO releaseGoodsSource);

    /**
     * Takes the same body type as the second releaseGoodsSource overload but posts to
     * publishOnTime, so the same request object can go to either endpoint.
     */
    @POST("shipper/app/goodsSource/publishOnTime")
    Observable<BaseInfo<Object>> publishOnTime(@Body ReleaseGoodsSourceRequestVO releaseGodsSource);

    @POST("shipper/app/goodsSource/updateReferencePrice")
    Observable<BaseInfo<Object>> updateReferencePrice(@Body MyPriceBean mybean);

    /**
     * offGoodsSource and openGoodsSource form a pair of GET calls that differ only in path, both
     * keyed by cargoSourceNo.
     */
    @GET("shipper/app/goodsSource/offGoodsSource")
    Observable<BaseInfo<Object>> offGoodsSource(@Query("cargoSourceNo") String cargoSourceNo);

    @GET("shipper/app/goodsSource/openGoodsSource")
    Observable<BaseInfo<Object>> openGoodsSource(@Query("cargoSourceNo") String cargoSourceNo);

    @GET("carrier/app/goodsSource/shareCargo")
    Observable<BaseInfo<Object>> shareCargo(@Query("cargoSourceNo") String cargoSourceNo, @Query("type") String type);

    /**
     * assignEmptyCar has two overloads on one path. The no-argument form below sends a POST with
     * an empty body, so the server receives none of the fields an AssignEmptyCarRequestVO would
     * carry.
     */
    @POST("shipper/app/goodsSource/assignEmptyCar")
    Observable<BaseInfo<Object>> assignEmptyCar(@Body AssignEmptyCarRequestVO vo);

    @POST("shipper/app/goodsSource/assignEmptyCar")
    Observable<BaseInfo<Object>> assignEmptyCar();

    /**
     * Uses the same CarrierListRequestVO as getCarrierList but returns CarrierQuoteListResponseVO
     * from a goodsSource path.
     */
    @POST("shipper/app/goodsSource/getQuoteList")
    Observable<BaseInfo<CarrierQuoteListResponseVO>> getQuoteList(@Body CarrierListRequestVO carrierListRequestVO);
    @GET("shipper/app/goodsSource/makeDeal")
    Observable<BaseInfo<Object>> makeDeal(@Query("id") String id);


    /**
     * getWayBillList is overloaded across two different paths. A WayBillListRequestVO selects
     * shipper/app/wayBill/getWayBillList and yields WayBillListResponseVO, while a
     * WayBillListRequestBean selects transport/ownTransportPage and yields WayBillResponseBean.
     */
    @POST("shipper/app/wayBill/getWayBillList")
    Observable<BaseInfo<WayBillListResponseVO>> getWayBillList(@Body WayBillListRequestVO wayBillListRequestVO);

    @GET("carrier/app/waybill/getLadingBill")
    Observable<BaseInfo<LadingBillResponse>> getLadingBill(@Query("wayBillNo") String wayBillNo);

    @GET("platform/pc/waybillLoadingPrint/app/print/{wayBillNo}")
    Observable<BaseInfo<String>> printTPDF(@Path("wayBillNo") String wayBillNo);



    @POST("shipper/app/wayBill/insertShipperEvaluate")
    Observable<BaseInfo<Object>> insertShipperEvaluate(@Body EvaluateRequestVO vo);

    /**
     * Takes two query parameters and returns ApkVersionResponseVO. getApkUrl further down posts a
     * VersionRequestBean to a different path and returns VersionResponseBean.
     */
    @GET("app/apk/getApkVersion")
    Observable<BaseInfo<ApkVersionResponseVO>> getApkVersion(@Query("terminalType") String terminalType,@Query("softwareType") String softwareType);

    /**
     * The follow and unfollow calls both identify the carrier by the query parameter carrierId and
     * return an EmptyBean payload.
     */
    @GET("followCarrier/deleteFollowCarrier")
    Observable<BaseInfo<EmptyBean>> deleteMyCarrier(@Query("carrierId") String carrierId);

    @GET("followCarrier/addCarrier")
    Observable<BaseInfo<EmptyBean>> addMyCarrier(@Query("carrierId") String carrierId);

    /**
     * A POST with no arguments, so Retrofit sends an empty body. The payload is the whole cascade
     * list of ProvinceResponseVO.
     */
    @POST("bmsRegion/getListCascade")
    Observable<BaseInfo<List<ProvinceResponseVO>>> getListCascade();

    @POST("shipper/app/goodsSource/getShipper")
    Observable<BaseInfo<List<ShipperResponseVO>>> getShipper(@Body ShipperRequestVO shipperVO);

    @POST("shipper/app/goodsSource/getActualShipper")
    Observable<BaseInfo<List<ActualShipperResponseVO>>> getActualShipper(@Body ActualShipperRequestVO shipperVO);

    @POST("shipper/app/goodsSource/getMateriel")
    Observable<BaseInfo<List<MaterielResponseVO>>> getMateriel(@Body MaterielRequestVO materielVo);

    @POST("bmsSkuApp/getPageList")
    Observable<BaseInfo<SourceSkuResponseVO>> getSourceSkuList(@Body SourceSkuRequestVO vo);

    /**
     * getEmptyCarHall is overloaded on one path. An EmptyCarHallRequestVO argument expects a list
     * payload, while a GoodsSourceListRequestVO expects a single EmptyCarHallResponseVO. The
     * argument type therefore decides how the response is parsed.
     */
    @POST("shipper/app/goodsSource/getEmptyCarHall")
    Observable<BaseInfo<List<EmptyCarHallResponseVO>>> getEmptyCarHall(@Body EmptyCarHallRequestVO vo);

    @POST("shipper/app/goodsSource/getEmptyCarHall")
    Observable<BaseInfo<EmptyCarHallResponseVO>> getEmptyCarHall(@Body GoodsSourceListRequestVO vo);

    @POST("shipper/app/goodsSource/getCargoForEmptyCar")
    Observable<BaseInfo<List<EmptyInforResponseVO>>> getCargoForEmptyCar(@Body EmptyInforRequestVO vo);

    @POST("shipper/app/goodsSource/assignCarrier")
    Observable<BaseInfo<Object>> assignCarrier(@Body AssignCarrierRequestVO vo);

    @POST("shipper/app/goodsSource/getGoodsSourceList")
    Observable<BaseInfo<GoodsSourceListResponseVO>> getGoodsSourceList(@Body GoodsSourceListRequestVO vo);

    @POST("shipper/app/wayBill/conformSign")
    Observable<BaseInfo<Object>> conformSign(@Body SignRequestVO vo);

    @POST("bmsConsignorCarrier/getList")
    Observable<BaseInfo<CarrierListResponseVO>> getCarrierList(@Body CarrierListRequestVO vo);

    /**
     * Deletes via GET with the id substituted into the path, unlike the other delete calls, which
     * pass ids as query parameters.
     */
    @GET("bmsConsignorCarrier/del/{id}")
    Observable<BaseInfo<Object>> detCarrier(@Path("id") String id);



    @GET("login/app/getAgreement")
    Observable<BaseInfo<ProtocolResponseVO>> getAgreement();

    /**
     * The request body here is typed UpdatePasswordResponseVO. backPassword, bindPhone and
     * updatePhone below all post UpdatePasswordRequestVO instead.
     */
    @POST("user/app/updatePassword")
    Observable<BaseInfo<Object>> updatePasswordApp(@Body UpdatePasswordResponseVO vo);

    @POST("login/app/backPassword")
    Observable<BaseInfo<Object>> backPassword(@Body UpdatePasswordRequestVO vo);

    @POST("user/app/bindPhone")
    Observable<BaseInfo<Object>> bindPhone(@Body UpdatePasswordRequestVO vo);

    @POST("user/app/updatePhone")
    Observable<BaseInfo<Object>> updatePhone(@Body UpdatePasswordRequestVO vo);

    /**
     * Clears messages selected by the messageType query value on a POST with an empty body.
     */
    @POST("carrier/app/message/emptyMessage")
    Observable<BaseInfo<Object>> emptyMessage(@Query("messageType") String messageType);

    /**
     * Dictionary lookup: the typeCode query value selects which list of TypeCodeResponseVO entries
     * comes back.
     */
    @GET("app/dictionary/getByTypeCode")
    Observable<BaseInfo<List<TypeCodeResponseVO>>> getByTypeCode(@Query("typeCode") String typeCode);

    @POST("app/wdlFeedback/add")
    Observable<BaseInfo<Object>> feedBackAdd(@Body CommitFeedbackRequestVO vo);

    @GET("app/wdlFeedback/detail")
    Observable<BaseInfo<FeedbackDetailResponseVO>> feedBackDetail(@Query("id") String id);

    @POST("app/wdlFeedback/getPageList")
    Observable<BaseInfo<FeedBackListResponseVO>> feedBackPageList(@Body FeedBackListRequestVO vo);

    @POST("app/Advertisement/getShipperAdvertisement")
    Observable<BaseInfo<List<AdvertisementResponseVO>>> getShipperAdvertisement();

    @Multipart
    @POST("common/upload/file/feedback")
    Observable<BaseInfo<List<String>>> uploadFeedback(@Part MultipartBody.Part file);

    /**
     * Returns ProvinceBean items from app/common. getListCascade returns ProvinceResponseVO from a
     * different path, so the two region lists do not share a type.
     */
    @POST("app/common/getAllCityAreaList")
    Observable<BaseInfo<List<ProvinceBean>>> getAllCityAreaList();

    /**
     * Returns a single AdvertisementResponseVO, whereas getShipperAdvertisement above returns a
     * list of them.
     */
    @POST("app/Advertisement/getShipperAdvertisementRun")
    Observable<BaseInfo<AdvertisementResponseVO>> getShipperAdvertisementRun();

    @GET("appSetUp/getReceiveInstruct")
    Observable<BaseInfo<String>> getReceiveInstruct();

    @POST("appSetUp/getSetUp")
    Observable<BaseInfo<RegisterProBean>> getRegisterPro();

    @POST("app/common/getApkVersion")
    Observable<BaseInfo<VersionResponseBean>> getApkUrl(@Body VersionRequestBean vo);

    /**
     * orderHall calls either post a request bean or pass the hall as the query parameter "hallId".
     * The payload is EmptyBean for the state-changing GET calls.
     */
    @POST("orderHall/ownOrderHall")
    Observable<BaseInfo<HallResponseBean>> getHallList(@Body HallListRequestBean requestBean);

    /**
     * The payload is an Integer rather than EmptyBean, so callers unwrap a number from BaseInfo.
     */
    @POST("orderHall/updateOrderHallCarrier")
    Observable<BaseInfo<Integer>> changeCarrier(@Body WayChangeCarrierRequestBean requestBean);

    /**
     * undercarriage here and onShelf further down form the off-shelf and on-shelf pair for a hall,
     * both keyed by hallId.
     */
    @GET("orderHall/undercarriage")
    Observable<BaseInfo<EmptyBean>> offShelfSourceHallDetail(@Query("hallId") String hallId);

    @POST("orderHall/findOrderHallAndOffer")
    Observable<BaseInfo<SourceHallDetailResponBean>> findSourceHallDetail(@Body SourceHallDetailRequestBean requestBean);

    @POST("orderHall/releaseSource")
    Observable<BaseInfo<EmptyBean>> releaseSourceHall(@Body ReleaseSourceHallRequestBean requestBean);

    @POST("orderHall/orderHallDetail")
    Observable<BaseInfo<HallDetailBean>> getOrderHallDetail(@Body HallDetailRequestBean requestBean);

    @GET("orderHall/deleteOrderHall")
    Observable<BaseInfo<EmptyBean>> deleteOrderHall(@Query("hallId") String hallId);

    @POST("orderHall/getOfferByOrderHallId")
    Observable<BaseInfo<SourceGoodsTransactionDetailResponseBean>> getSourceHallDetailByHallId(@Body SourceGoodsTransactionDetailRequestBean requestBean);

    @POST("orderHall/manualTransaction")
    Observable<BaseInfo<EmptyBean>> manualTransactionSourceHallDetail(@Body ManualTransactionRequestBean requestBean);

    @GET("orderHall/onShelf")
    Observable<BaseInfo<EmptyBean>> sourceOnShelfByHallId(@Query("hallId") String hallId);

    @GET("app/common/getCreateHallDictionary")
    Observable<BaseInfo<HallDictionaryBean>> getCreateHallDictionary();

    @POST("transport/ownTransportPage")
    Observable<BaseInfo<WayBillResponseBean>> getWayBillList(@Body WayBillListRequestBean wayBillListRequestBean);

    /**
     * Shares its request and response types with the transport overload of getWayBillList and
     * differs only in path.
     */
    @POST("transport/queryConsignorOrderTransport")
    Observable<BaseInfo<WayBillResponseBean>> getTransPlanList(@Body WayBillListRequestBean wayBillListRequestBean);

    /**
     * Needs both hallId and transportNo. If either is null, that parameter is omitted from the
     * URL.
     */
    @GET("transport/sinGletransactionApp")
    Observable<BaseInfo<WaybillBean>> getWayBilDetail(@Query("hallId") String hallId,@Query("transportNo") String transportNo);

    /**
     * Both carrier list calls reuse HallListRequestBean as the request body and return a PageInfo
     * of MyCarrierBean. They differ only in path.
     */
    @POST("followCarrier/selectCarrier")
    Observable<BaseInfo<PageInfo<MyCarrierBean>>> getCarriersList(@Body HallListRequestBean hallListRequestBean);
    @POST("followCarrier/selectFollowCarrier")
    Observable<BaseInfo<PageInfo<MyCarrierBean>>> getMyCarriersList(@Body HallListRequestBean hallListRequestBean);
    @GET("transport/sign")
    Observable<BaseInfo<EmptyBean>> wayBillSign(@Query("transportNo") String transportNo);
    /**
     * Transaction and cancel calls identify the record by stowageCode, while sign above uses
     * transportNo.
     */
    @GET("transport/transaction")
    Observable<BaseInfo<EmptyBean>> wayBillTransport(@Query("stowageCode")String stowageCode);
    @GET("transport/cancle")
    Observable<BaseInfo<EmptyBean>> wayBillCancle(@Query("stowageCode")String stowageCode);
    /**
     * Both registration calls return an SmsBean payload. One passes the phone as the query
     * parameter "cellphone", and the other posts a RegisterRequestBean.
     */
    @GET("consignor/consignorRegisterSms")
    Observable<BaseInfo<SmsBean>> getConsignorRegisterSms(@Query("cellphone")String cellphone);
    @POST("consignor/consignorRegister")
    Observable<BaseInfo<SmsBean>> consignorRegister(@Body RegisterRequestBean requestBean);
    /**
     * These three calls use a raw BaseInfo, so any payload arrives untyped. All three post the
     * same ChangePhoneBean body, and only the path decides which action the server takes.
     */
    @POST("consignor/forgetPassWord")
    Observable<BaseInfo> forgetPassword(@Body ChangePhoneBean requestBean);
    @POST("consignor/updatePassword")
    Observable<BaseInfo> changePassword(@Body ChangePhoneBean requestBean);
    @POST("consignor/updatePhone")
    Observable<BaseInfo> changePhone(@Body ChangePhoneBean requestBean);
    @POST("consignor/corporateCertification")
    Observable<BaseInfo<EmptyBean>> corporateCertification(@Body ConsignorCertificationRequestBean requestBean);
    /**
     * The message/ calls all post a ZbnMessageBean, used here as the filter for a paged result and
     * below as the item to mark or add.
     */
    @POST("message/getMessage")
    Observable<BaseInfo<PageInfo<ZbnMessageBean>>> getMessage(@Body ZbnMessageBean zbnMessageBean);
    @POST("message/getMessageByType")
    Observable<BaseInfo<PageInfo<ZbnMessageBean>>> getMessageByType(@Body ZbnMessageBean zbnMessageBean);
    @POST("message/markMessage")
    Observable<BaseInfo<EmptyBean>> markMessage(@Body ZbnMessageBean zbnMessageBean);
    @POST("message/addMessage")
    Observable<BaseInfo<SmsBean>> addMessage(@Body ZbnMessageBean zbnMessageBean);
    @GET("message/deleteMessage")
    Observable<BaseInfo<SmsBean>> deleteMessage(@Query("id")String id);
    /**
     * Clearing is keyed by the query parameter msgTo, and the payload type is SmsBean, as for
     * deleteMessage.
     */
    @GET("message/deleteAllReadedMessage")
    Observable<BaseInfo<SmsBean>> clearMessages(@Query("msgTo") String msgTo);
    /**
     * Returns a bare Integer count. messageAmountStatistics below returns a list of per-type
     * AllMessageResponseVO entries from a carrier path.
     */
    @GET("message/messageNumber")
    Observable<BaseInfo<Integer>> messageNumber();
    @GET("carrier/app/message/messageAmountStatistics")
    Observable<BaseInfo<List<AllMessageResponseVO>>> messageAmountStatistics();

    /**
     * Creating an evaluation goes to the message/ path, not the wayBill path used by
     * insertShipperEvaluate.
     */
    @POST("message/createEvaluate")
    Observable<BaseInfo<EmptyBean>> createEvaluate(@Body CreateEvaluateRequestBean createEvaluateRequestBean);
    /**
     * The two contacter list calls share the response type ContacterSendResponseVO but differ in
     * path prefix and request type. Choosing one means building the matching request object.
     */
    @POST("bmsConsignor/getContacterPageList")
    Observable<BaseInfo<ContacterSendResponseVO>> getContacterList(@Body ContacterListRequestVO contacterListRequestVO);

    @POST("app/consignor/getContacterPageList")
    Observable<BaseInfo<ContacterSendResponseVO>> getContacterSendList(@Body ContacterSendListRequestVO requestVO);
}
