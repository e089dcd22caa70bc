/*
 * Declares the bookshop backend's HTTP endpoints for Retrofit. Each method POSTs to one path and
 * returns an RxJava 1 Observable of BaseResponse, typed with a payload bean where the response
 * data is parsed. NetService.getApiService creates the implementation through Retrofit.create.
 * NetHelper.setObservable subscribes to the returned Observables and routes each response by its
 * code to an Iview. With Retrofit's RxJava adapter no request is sent until the Observable is
 * subscribed. Nearly every method takes a caller-built RequestBody plus a precomputed signature
 * header; the two multipart methods send their fields as query parameters instead.
 */
package com.melvetix.shuke.mvpandrequest;

import com.melvetix.shuke.base.BaseResponse;
import com.dalvano.nest_tree.common_entiy.slipcase.home.RecommedEntiy;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BannerEntiy;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean;
import com.melvetix.shuke.bean.CheckStockNumBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ChoiceGoodsBean;
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.FaqListBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookEntiy;
import com.dalvano.nest_tree.common_entiy.slipcase.home.LibraryBookDetailBean;
import com.melvetix.shuke.bean.LibraryBookHotSearchBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.SellBookEntiy;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.LibrarySpecialRecommendDetailBean;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.MyCollectionBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.OrderDetailBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.OrderListBean;
import com.melvetix.shuke.bean.OrderManageListBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.PastPushBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.ProvinceBean;
import com.melvetix.shuke.bean.ReadFeedBackBean;
import com.melvetix.shuke.bean.RecentStockLogsBean;
import com.melvetix.shuke.bean.RecentStockLogsDataBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryBookSendMoneyBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryComputeProfitBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryLogisticsAddressBean;
import com.melvetix.shuke.bean.RecoveryManageListBean;
import com.melvetix.shuke.bean.RecoveryManageListDetailBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryOrderDetailBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryPlaceOrderListBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.ReserveTimeBean;
import com.melvetix.shuke.bean.ScanStocLogsBean;
import com.dalvano.nest_tree.common_entiy.slipcase.zxing.SearchBookBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopFreightBean;
import com.melvetix.shuke.bean.StockNumInfoBean;
import com.melvetix.shuke.bean.StockNumLogsBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.SurplusCurrencyBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserAlipayAccountInfoBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserInfoEditImgBean;
import com.melvetix.shuke.bean.UserOnekeyLoginGetMobileBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserReceiveAddressDetailBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserReceiveAddressListBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserWalletBean;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation from these annotations at runtime. Every method must
 * therefore keep one HTTP method annotation and give each parameter one Retrofit annotation. A
 * method that breaks this throws from the generated proxy when it is first called, not when the
 * interface is compiled.
 */
public interface ApiService {

    /**
     * Data is expected as a list of BannerEntiy rather than a single object. The path starts with
     * a slash, which Retrofit resolves against the host root; since NetService's base URL has no
     * path segment, that is the same URL a relative path would give.
     */
    @POST("/api/library/special/recommend")
    Observable<BaseResponse<ArrayList<BannerEntiy>>> getLibrarySpecialRecommend(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * A relative path without a leading slash is resolved against the base URL. Because that base
     * URL is only the host, this reaches the same address form as the slashed paths around it.
     */
    @POST("api/library/book/type")
    Observable<BaseResponse<ArrayList<RecommedEntiy>>> getlibraryBookType(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * Unlike the two list-typed calls above, the payload here is one BookEntiy object.
     */
    @POST("/api/library/book/list")
    Observable<BaseResponse<BookEntiy>> getLibraryBookList(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("api/library/book/hot/search")
    Observable<BaseResponse<LibraryBookHotSearchBean>> getlibraryBookHotSearch(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * Declared with raw BaseResponse, so the converter is given no payload type. Only the envelope
     * is typed; NetHelper checks its code and msg fields.
     */
    @POST("api/library/book/search/relation")
    Observable<BaseResponse> getLibraryBookSearchRelation(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("api/library/book/search")
    Observable<BaseResponse<SellBookEntiy>> getlibraryBookSearch(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("api/library/special/recommend/detail")
    Observable<BaseResponse<LibrarySpecialRecommendDetailBean>> getLibrarySpecialRecommendDetail(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("api/library/book/detail")
    Observable<BaseResponse<LibraryBookDetailBean>> getLibraryBookDetail(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * Shares LoginBean with getUserOnekeyLogin, so both login calls deliver the same payload shape
     * to the view.
     */
    @POST("/api/user/login")
    Observable<BaseResponse<LoginBean>> getUserLogin(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * The only method whose payload is UserOnekeyLoginGetMobileBean; getUserOnekeyLogin below
     * returns LoginBean instead.
     */
    @POST("/api/user/onekey/get/mobile")
    Observable<BaseResponse<UserOnekeyLoginGetMobileBean>> getUserOnekeyGetMobile(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/user/onekey/login")
    Observable<BaseResponse<LoginBean>> getUserOnekeyLogin(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/get/captcha")
    Observable<BaseResponse> getCaptcha(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/book/guess/like")
    Observable<BaseResponse<BookGuessLikeBean>> getBookGuessLike(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("api/add/shop/cart")
    Observable<BaseResponse> getAddShopCart(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * The payload is a list of ShopCartListBean, so an empty cart arrives as a list the caller
     * must handle.
     */
    @POST("api/shop/cart/list")
    Observable<BaseResponse<ArrayList<ShopCartListBean>>> getShopCartList(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("api/shop/cart/num/edit")
    Observable<BaseResponse> getShopCartNumEdit(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("api/search/book")
    Observable<BaseResponse<SearchBookBean>> getSearchBook(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/shelf/number/edit")
    Observable<BaseResponse> getShelfNumBerEdit(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * Data is read as a list of ProvinceBean.
     */
    @POST("api/city")
    Observable<BaseResponse<ArrayList<ProvinceBean>>> getCity(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * Uses the same OrderDetailBean payload as getOrderManageListDetail, although the two paths
     * differ.
     */
    @POST("/api/order/detail")
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/order/remove")
    Observable<BaseResponse> getOrderRemove(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/order/repeat")
    Observable<BaseResponse> getOrderRepeat(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/order/confirm/receiving")
    Observable<BaseResponse> getOrderConfirmReceiving(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * The payload is an OrderListBean wrapper rather than a bare list, unlike the ArrayList-typed
     * calls in this interface.
     */
    @POST("/api/order/list")
    Observable<BaseResponse<OrderListBean>> getOrderList(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * The payload is StockNumInfoBean; the edit call below it is untyped and yields only the
     * envelope.
     */
    @POST("/api/stock/num/info")
    Observable<BaseResponse<StockNumInfoBean>> getStockNumInfo(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/stock/num/edit")
    Observable<BaseResponse> getStockNumEdit(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/stock/num/logs")
    Observable<BaseResponse<StockNumLogsBean>> getStockNumLogs(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/order/pack/send")
    Observable<BaseResponse> getOrderPackSend(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/order/manage/list/detail")
    Observable<BaseResponse<OrderDetailBean>> getOrderManageListDetail(@Body RequestBody body, @Header(value = "signature") String signature);

    @POST("/api/user/book/subscribe/remove")
    Observable<BaseResponse> getOrderManageExpressNumberUpdate(@Body RequestBody body, @Header(value = "signature") String signature);

    @POST("/api/order/pay")
    Observable<BaseResponse> getOrderPay(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * OrderManageListBean is a separate payload type from OrderListBean, used by getOrderList.
     */
    @POST("/api/order/manage/list")
    Observable<BaseResponse<OrderManageListBean>> getOrderManageList(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/user/alipay/account/info")
    Observable<BaseResponse<UserAlipayAccountInfoBean>> getUserAlipayAccountInfo(@Body RequestBody body, @Header(value = "signature") String signature);

    @POST("/api/user/alipay/account/add")
    Observable<BaseResponse> getUserAlipayAccountAdd(@Body RequestBody body, @Header(value = "signature") String signature);

    @POST("/api/user/alipay/account/remove")
    Observable<BaseResponse> getUserAlipayAccountrRmove(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("api/user/surplus/currency")
    Observable<BaseResponse<SurplusCurrencyBean>> getUserSurplusCurrency(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * The payload type is ShopFreightBean.
     */
    @POST("/api/shop/freight")
    Observable<BaseResponse<ShopFreightBean>> getShopFreight(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/shop/place/order")
    Observable<BaseResponse> getShopPlaceOrder(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * The payload is a list of UserReceiveAddressListBean; getUserReceiveAddressDetail returns a
     * single UserReceiveAddressDetailBean instead.
     */
    @POST("/api/user/receive/address/list")
    Observable<BaseResponse<ArrayList<UserReceiveAddressListBean>>> getUserReceiveAddressList(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * Shares its path with getSendFeedbackImg. This form sends its fields as a JSON RequestBody
     * and returns an untyped envelope.
     */
    @POST("/api/book/send/feedback")
    Observable<BaseResponse> getSendFeedback(@Body RequestBody body, @Header(value = "signature") String signature);

    @Multipart
    @POST("/api/book/send/feedback")
    Observable<BaseResponse<UserInfoEditImgBean>> getSendFeedbackImg(@Query("accesstoken") String accesstoken
            , @Query("time") String time
            , @Query("type") String type
            , @Query("model") String model
            , @Query("systen_version") String systen_version
            , @Query("app_version") String app_version
            , @Header(value = "signature") String signature
            , @Part MultipartBody.Part partBody);


    @POST("/api/scan/stock/num")
    Observable<BaseResponse> getScanStockNum(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * Data is a list of ChoiceGoodsBean; getShopCartChoiceGoods, which has a similar path, is
     * untyped.
     */
    @POST("api/choice/goods")
    Observable<BaseResponse<ArrayList<ChoiceGoodsBean>>> getChoiceGoods(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/user/wallet")
    Observable<BaseResponse<UserWalletBean>> getUserWallet(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/user/take/surplus/price")
    Observable<BaseResponse> getUserTakeSurplusPrice(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/shop/cart/del")
    Observable<BaseResponse> getShopCartDel(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/shop/cart/choice/goods")
    Observable<BaseResponse> getShopCartChoiceGoods(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * Data is read as a list of ReadFeedBackBean.
     */
    @POST("/api/book/read/feedback")
    Observable<BaseResponse<ArrayList<ReadFeedBackBean>>> getReadFeedback(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * Data is read as a list of FaqListBean.
     */
    @POST("/api/faq/list")
    Observable<BaseResponse<ArrayList<FaqListBean>>> getFaqList(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * Returns a RecentStockLogsBean wrapper, while the search variant below returns a bare list of
     * RecentStockLogsDataBean.
     */
    @POST("/api/recent/stock/logs")
    Observable<BaseResponse<RecentStockLogsBean>> getRecentStockLogs(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/scan/stock/logs")
    Observable<BaseResponse<ScanStocLogsBean>> getScanStocLogs(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * The payload here is a list, not the RecentStockLogsBean wrapper used by getRecentStockLogs.
     */
    @POST("/api/recent/stock/logs/search")
    Observable<BaseResponse<ArrayList<RecentStockLogsDataBean>>> getRecentStockLogsSearch(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/past/push")
    Observable<BaseResponse<PastPushBean>> getPastPush(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * Typed with CheckStockNumBean, whereas getScanStockNum is declared with a raw envelope.
     */
    @POST("/api/check/stock/num")
    Observable<BaseResponse<CheckStockNumBean>> getCheckStockNum(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * Data is read as a list of ReserveTimeBean.
     */
    @POST("/api/reserve/time")
    Observable<BaseResponse<ArrayList<ReserveTimeBean>>> getReserveTime(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * The payload type is RecoveryComputeProfitBean.
     */
    @POST("/api/recovery/compute/profit")
    Observable<BaseResponse<RecoveryComputeProfitBean>> getRecoveryComputeProfit(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/recovery/book/send/money")
    Observable<BaseResponse<RecoveryBookSendMoneyBean>> getRecoveryBookSendMoney(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/stock/discount/edit")
    Observable<BaseResponse> getStockDiscountEdit(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/recovery/place/order")
    Observable<BaseResponse> getRecoveryPlaceOrder(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * RecoveryPlaceOrderListBean is the payload, while the place-order call above it returns only
     * the envelope.
     */
    @POST("/api/recovery/place/order/list")
    Observable<BaseResponse<RecoveryPlaceOrderListBean>> getRecoveryPlaceOrderList(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/recovery/logistics/address")
    Observable<BaseResponse<RecoveryLogisticsAddressBean>> getRecoveryLogisticsAddress(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/user/receive/address/create")
    Observable<BaseResponse> getUserReceiveAddressCreate(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/user/receive/address/detail")
    Observable<BaseResponse<UserReceiveAddressDetailBean>> getUserReceiveAddressDetail(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/user/receive/address/edit")
    Observable<BaseResponse> getUserReceiveAddressEdit(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/user/receive/address/del")
    Observable<BaseResponse> getUserReceiveAddressDel(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * The payload type is RecoveryManageListBean; its detail call below uses
     * RecoveryManageListDetailBean.
     */
    @POST("/api/recovery/manage/list")
    Observable<BaseResponse<RecoveryManageListBean>> getRecoveryManageList(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/recovery/manage/pickup")
    Observable<BaseResponse> getRecoveryManagePickup(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/recovery/order/detail")
    Observable<BaseResponse<RecoveryOrderDetailBean>> getRecoveryOrderDetail(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/recovery/order/remove")
    Observable<BaseResponse> getRecoveryOrderRemove(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/recovery/order/edit/express/number")
    Observable<BaseResponse> getRecoveryOrderEditExpressNumber(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/recovery/manage/list/detail")
    Observable<BaseResponse<RecoveryManageListDetailBean>> getRecoveryManageListDetail(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/recovery/manage/list/detail/examine")
    Observable<BaseResponse> getRecoveryManageListDetailExamine(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/recovery/book/send/back")
    Observable<BaseResponse> getRecoveryBookSendBack(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/user/book/collect/add")
    Observable<BaseResponse> getUserBookCollectAdd(@Body RequestBody body, @Header(value = "signature") String signature);


    /**
     * Only the list call in this group is typed, with MyCollectionBean; the add and remove calls
     * return the envelope alone.
     */
    @POST("/api/user/book/collect/list")
    Observable<BaseResponse<MyCollectionBean>> getUserBookCollectList(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/user/book/collect/remove")
    Observable<BaseResponse> getUserBookCollectRemove(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/user/book/subscribe/add")
    Observable<BaseResponse> getUserBookSubscribeAdd(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/user/book/subscribe/remove")
    Observable<BaseResponse> getUserBookSubscribeRemove(@Body RequestBody body, @Header(value = "signature") String signature);


    @POST("/api/user/info/edit")
    Observable<BaseResponse> getUserInfoEdit(@Body RequestBody body, @Header(value = "signature") String signature);

    @POST("/api/book/unread/feedback")
    Observable<BaseResponse> getUnreadFeedBack(@Body RequestBody body, @Header(value = "signature") String signature);

    /**
     * Follows the same multipart pattern as getSendFeedbackImg but sends only accesstoken and time
     * as query parameters. The path has no leading slash while getUserInfoEdit's has one; both
     * resolve to the same URL against the host-only base URL.
     */
    @Multipart
    @POST("api/user/info/edit")
    Observable<BaseResponse<UserInfoEditImgBean>> getUserInfoEditImg(@Query("accesstoken") String accesstoken
            , @Query("time") String time
            , @Header(value = "signature") String signature, @Part MultipartBody.Part partBody);


    /**
     * Returns a raw envelope, so the subscriber acts only on the response code and msg.
     */
    @POST("/api/recovery/book/send/back/pay")
    Observable<BaseResponse> getRecoveryBookSendBackPay(@Body RequestBody body, @Header(value = "signature") String signature);

}
