/*
 * Sends network requests on behalf of the view passed to the constructor. Each public method gets
 * the ApiService from the inherited helper, builds the arguments, and hands the resulting call to
 * helper.setObservable along with the caller's mark. Most methods share one shape: the caller's
 * Map goes through PsqUtils.changeParmatersToBody and is sent with the mobile string.
 * getUserInfoEditImg and getSendFeedbackImg instead upload one file as a multipart part named img,
 * next to plain string fields. No method returns a value, and when helper yields no service the
 * method returns without doing anything else.
 */
package com.melvetix.shuke.mvpandrequest;

import android.content.Context;

import com.melvetix.shuke.base.BasePresenter;
import com.melvetix.shuke.utils.PsqUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Declares no fields of its own. Every request method dereferences the helper inherited from
 * BasePresenter, so the super constructor must have set it before any of them runs.
 */
public class Presenter extends BasePresenter {
    /**
     * Both arguments go straight to BasePresenter. Nothing else is stored here, so any link
     * between this presenter, the context and iview lives in the superclass.
     */
    public Presenter(Context context, Iview iview) {
        super(context, iview);
    }
    /**
     * Template for every map-based method below: fetch the service, stop if it is null, convert
     * the map, call the service and pass the call and mark to helper. For example, with map
     * {page=1}, mobile "m" and mark 3, the code calls service.getLibrarySpecialRecommend(converted
     * map, "m") and then helper.setObservable(that call, 3).
     */
    public void getLibrarySpecialRecommend(Map map,String mobile,int mark){
        // The service is fetched from helper on every call rather than cached in this class, so a
        // service that becomes available later is used by the next request.
        ApiService service = helper.getServiceApi();
        // When helper yields no service, the method returns quietly. No body is built,
        // setObservable is not called and no error reaches the caller, so this method triggers
        // nothing for this mark.
        if (null == service) return;
        // The conversion runs before the service method, and mobile is forwarded unchanged as the
        // second argument. This class reads neither the keys nor the values of the map, so
        // supplying any fields the endpoint needs is up to the caller.
        helper.setObservable(service.getLibrarySpecialRecommend(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }

    /**
     * Same path as getLibrarySpecialRecommend; only the service method differs. Calling it twice
     * with the same map hands two calls to helper, because nothing in this class de-duplicates
     * requests.
     */
    public void getLibraryBookList(Map map,String mobile,int mark){
        ApiService service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getLibraryBookList(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    /**
     * The raw Map type lets keys and values of any type compile. How they are encoded is decided
     * only inside PsqUtils.changeParmatersToBody.
     */
    public void getCity(Map map,String mobile,int mark){
        ApiService service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getCity(PsqUtils.changeParmatersToBody(map),mobile), mark);

    }
    public void getUserSurplusCurrency(Map map,String mobile,int mark){
        ApiService service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserSurplusCurrency(PsqUtils.changeParmatersToBody(map),mobile), mark);

    }
    public void getLibrarySpecialRecommendDetail(Map map,String mobile,int mark){
        ApiService service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getLibrarySpecialRecommendDetail(PsqUtils.changeParmatersToBody(map),mobile), mark);

    }

    public void getlibraryBookType(Map map,String mobile,int mark){
        ApiService service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getlibraryBookType(PsqUtils.changeParmatersToBody(map),mobile), mark);

    }
    public void getlibraryBookSearch(Map map,String mobile,int mark){
        ApiService service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getlibraryBookSearch(PsqUtils.changeParmatersToBody(map),mobile), mark);

    }

    public void getlibraryBookHotSearch(Map map,String mobile,int mark){
        ApiService service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getlibraryBookHotSearch(PsqUtils.changeParmatersToBody(map),mobile), mark);

    }


    /**
     * The mark is never read or checked here; it is passed through to setObservable exactly as
     * given. Any meaning it has is assigned after that call.
     */
    public void getSearchBook(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getSearchBook(PsqUtils.changeParmatersToBody(map),mobile), mark);

    }
    public void getLibraryBookSearchRelation(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getLibraryBookSearchRelation(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }


    public void getLibraryBookDetail(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getLibraryBookDetail(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getChoiceGoods(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getChoiceGoods(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    /**
     * An empty map is passed to the conversion as it is. The method sends whatever
     * changeParmatersToBody makes of it, without checking for missing entries.
     */
    public void getAddShopCart(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getAddShopCart(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }

    public void getShopCartList(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getShopCartList(PsqUtils.changeParmatersToBody(map),mobile), mark);

    }
    public void getShopCartNumEdit(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getShopCartNumEdit(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }

    public void getShopPlaceOrder(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getShopPlaceOrder(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getUserReceiveAddressCreate(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserReceiveAddressCreate(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }


    public void getUserReceiveAddressList(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserReceiveAddressList(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getUserReceiveAddressDetail(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserReceiveAddressDetail(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getUserReceiveAddressEdit(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserReceiveAddressEdit(PsqUtils.changeParmatersToBody(map),mobile), mark);


    }
    public void getUserReceiveAddressDel(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserReceiveAddressDel(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getUserBookCollectAdd(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserBookCollectAdd(PsqUtils.changeParmatersToBody(map),mobile), mark);

    }
    public void getUserBookCollectRemove(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserBookCollectRemove(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getUserBookCollectList(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserBookCollectList(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getUserWallet(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserWallet(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }

    /**
     * mobile travels as its own argument, separate from the converted map. A null mobile is not
     * checked in this method and is handed to the service as null.
     */
    public void getCaptcha(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getCaptcha(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getUserLogin(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserLogin(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getUserInfoEdit(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserInfoEdit(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    /**
     * One of the two multipart methods. It skips PsqUtils and mobile entirely and sends user_id,
     * file_name and file_ext as separate string arguments, with the file as a form part. The
     * service check still comes first, so when no service exists no body is built from the file.
     */
    public void getUserInfoEditImg(String user_id, String file_name, String file_ext, File file, int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        // The whole file becomes the part body. An OkHttp RequestBody made from a File reads the
        // file when the request is written, not here, so the file must still exist at that point.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form part is named img and takes file.getName() as its filename, so file must not be
        // null. The file_name and file_ext strings do not affect the part's name or filename.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
        // Unlike the map-based methods, this call passes no mobile value and no converted map,
        // only the three strings and the file part.
        helper.setObservable(service.getUserInfoEditImg(user_id,file_name,file_ext,filePart), mark);
    }
    public void getRecoveryPlaceOrder(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getRecoveryPlaceOrder(PsqUtils.changeParmatersToBody(map),mobile), mark);

    }
    public void getRecoveryOrderDetail(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getRecoveryOrderDetail(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getRecoveryOrderEditExpressNumber(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getRecoveryOrderEditExpressNumber(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getRecoveryPlaceOrderList(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getRecoveryPlaceOrderList(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getBookGuessLike(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getBookGuessLike(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getRecoveryOrderRemove(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getRecoveryOrderRemove(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    /**
     * Like every map-based method here, it takes no parameter besides the map, mobile and mark, so
     * any identifiers the endpoint needs must travel in the map.
     */
    public void getOrderList(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getOrderList(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }

    public void getOrderDetail(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getOrderDetail(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getOrderRemove(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getOrderRemove(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getOrderConfirmReceiving(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getOrderConfirmReceiving(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getOrderPay(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getOrderPay(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getShopCartDel(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getShopCartDel(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getSendFeedback(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getSendFeedback(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    /**
     * Second multipart method: seven string fields go to the service as separate arguments in this
     * fixed order, followed by the img part. Swapping two string arguments still compiles because
     * they share a type, so their order must stay in step with the service method's parameters.
     */
    public void getSendFeedbackImg(String user_id, String content, String status, String book_id, String goods_id, String title, String phone, File file, int mark){
        ApiService service = helper.getServiceApi();
        if (null == service) return;
        // Same construction as in getUserInfoEditImg: the file is read when the request is
        // written. It is built only after the null-service check has passed.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Again named img with the file's own name. A null file fails here before any call reaches
        // helper.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("img", file.getName(), fileBody);
        // The string fields are passed unchecked, so a null or empty value is sent as given, and
        // mark goes to helper unchanged.
        helper.setObservable(service.getSendFeedbackImg(user_id, content, status, book_id, goods_id, title, phone, filePart), mark);
    }
    public void getReadFeedback(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getReadFeedback(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }

    public void getUnreadFeedBack(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUnreadFeedBack(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }

    public void getOrderRepeat(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getOrderRepeat(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getShopCartChoiceGoods(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getShopCartChoiceGoods(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }


    public void getUserBookSubscribeAdd(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserBookSubscribeAdd(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }

    public void getUserOnekeyGetMobile(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserOnekeyGetMobile(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    /**
     * Independent of getUserOnekeyGetMobile. If one result is needed before this call, the caller
     * must order the two, because this class keeps no state between requests.
     */
    public void getUserOnekeyLogin(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserOnekeyLogin(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }



    public void getCheckStockNum(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getCheckStockNum(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }


    public void getScanStockNum(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getScanStockNum(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }


    public void getScanStocLogs(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getScanStocLogs(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getFaqList(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getFaqList(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getRecentStockLogs(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getRecentStockLogs(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getStockNumInfo(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getStockNumInfo(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    /**
     * getStockNumInfo and getStockNumEdit share no state here. This class does not hold an edit
     * back until an earlier read returns; each one goes to helper as soon as it is called.
     */
    public void getStockNumEdit(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getStockNumEdit(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getStockNumLogs(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getStockNumLogs(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }

    public void getRecentStockLogsSearch(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getRecentStockLogsSearch(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }

    public void getReserveTime(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getReserveTime(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getRecoveryBookSendBack(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getRecoveryBookSendBack(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getRecoveryBookSendMoney(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getRecoveryBookSendMoney(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getRecoveryBookSendBackPay(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getRecoveryBookSendBackPay(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getUserBookSubscribeRemove(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserBookSubscribeRemove(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getOrderManageList(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getOrderManageList(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getOrderManageListDetail(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getOrderManageListDetail(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getOrderManageExpressNumberUpdate(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getOrderManageExpressNumberUpdate(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getOrderPackSend(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getOrderPackSend(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getRecoveryLogisticsAddress(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getRecoveryLogisticsAddress(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    /**
     * Same path as the other wrappers. Whatever the map holds is encoded only by PsqUtils, so the
     * caller controls the entire request content apart from mobile.
     */
    public void getShopFreight(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getShopFreight(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getRecoveryManageList(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getRecoveryManageList(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }

    public void getRecoveryManageListDetail(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getRecoveryManageListDetail(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getRecoveryManageListDetailExamine(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getRecoveryManageListDetailExamine(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }

    public void getRecoveryManagePickup(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getRecoveryManagePickup(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getStockDiscountEdit(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getStockDiscountEdit(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getPastPush(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getPastPush(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }

    /**
     * The service method is spelled getShelfNumBerEdit, with this exact capitalisation. Renaming
     * only the wrapper or only the service method breaks the call at compile time.
     */
    public void getShelfNumBerEdit(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getShelfNumBerEdit(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getRecoveryComputeProfit(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getRecoveryComputeProfit(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getUserAlipayAccountInfo(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserAlipayAccountInfo(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    public void getUserAlipayAccountAdd(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserAlipayAccountAdd(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    /**
     * The wrapper and the service method it calls both use the spelling
     * getUserAlipayAccountrRmove. Renaming this public method does not rename the service call.
     */
    public void getUserAlipayAccountrRmove(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserAlipayAccountrRmove(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }
    /**
     * Last of the map-based wrappers. A new endpoint added in this same shape keeps the
     * null-service guard, the conversion step and the mark hand-off consistent with the rest.
     */
    public void getUserTakeSurplusPrice(Map map,String mobile,int mark){
        ApiService  service = helper.getServiceApi();
        if (null == service) return;
        helper.setObservable(service.getUserTakeSurplusPrice(PsqUtils.changeParmatersToBody(map),mobile), mark);
    }

}
