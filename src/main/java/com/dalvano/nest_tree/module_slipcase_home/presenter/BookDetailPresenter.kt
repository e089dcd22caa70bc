/*
 * Drives a book detail screen by sending one signed network request per public method and
 * reporting the outcome to a BookDetailViewImpl view. Each method builds a time-stamped parameter
 * map, signs it, and registers the request through addDisposable together with an observer. On
 * success the response is logged and, where a typed result is needed, parsed from its string form
 * with JsonUtils and passed to a matching view method. Every call on the view goes through view?.,
 * so the callbacks do nothing while no view is attached. The class declares no fields of its own,
 * so each request stands alone.
 */
package com.dalvano.nest_tree.module_slipcase_home.presenter

import android.content.Context
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean
import com.dalvano.nest_tree.common_entiy.slipcase.home.ChoiceGoodsBean
import com.dalvano.nest_tree.common_entiy.slipcase.home.LibraryBookDetailBean
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_home.impl.BookDetailViewImpl
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.lang.reflect.Type
import java.util.SortedMap

class BookDetailPresenter(context: Context) : AppPresenter<BookDetailViewImpl>() {
    fun addToCart(token: String?, stock_num_id: String?) {
        // sortedMapOf gives a TreeMap, so keys iterate alphabetically (here accesstoken,
        // stock_num_id, time) whatever the put order. A null token or id is kept as a null value,
        // since only keys must be non-null.
        val map: SortedMap<String, Any?> = sortedMapOf()
        map["time"] = DataTimeUtils.getCurrentTime()
        map["accesstoken"] = token
        map["stock_num_id"] = stock_num_id
        // Arguments are evaluated left to right after all puts, so the signature is computed from
        // the completed map, and that same map instance is sent as the request parameters.
        addDisposable(
            SlipcaseApiUtil.slipcaseHomeApi.addShopCart(map, EncryptionUtil.signParamsWithTime(map)),
            object : BaseObserver<Any>(view) {
                // The response is not parsed; success reaches the view only as showEmpty.
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    view?.showEmpty()
                }

                // Errors are only logged here, with fixed tag and text. msg is ignored, and this
                // override makes no call on the view.
                override fun showMessage(msg: String?) {
                    Logger.e("onError", "onError")
                }
            })
    }

    /**
     * Sends no access token, only time and page; page is passed through as the caller's string,
     * null included.
     */
    fun loadGuessLikeBooks(page: String?) {
        val map: SortedMap<String, Any?> = sortedMapOf()
        map["time"] = DataTimeUtils.getCurrentTime()
        map["page"] = page
        addDisposable(
            SlipcaseApiUtil.slipcaseHomeApi.guessYouLike(map, EncryptionUtil.signParamsWithTime(map)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    // The response is turned back into a string and parsed into BookGuessLikeBean.
                    // A null parse result fails the non-null cast and throws inside onSuccess
                    // instead of reaching the view.
                    val bookGuessLikeBean = JsonUtils.fromJson(
                        respond.toString(),
                        BookGuessLikeBean::class.java
                    ) as BookGuessLikeBean
                    view?.showGuessLike(bookGuessLikeBean)
                }

                override fun showMessage(msg: String?) {
                    Logger.e("onError", "onError")
                }
            })
    }

    /**
     * Keys sent are accesstoken, id and time; the parsed LibraryBookDetailBean goes to
     * showLibraryBookDetail.
     */
    fun loadLibraryBookDetail(token: String?, id: String?) {
        val map: SortedMap<String, Any?> = sortedMapOf()
        map["time"] = DataTimeUtils.getCurrentTime()
        map["accesstoken"] = token
        map["id"] = id
        addDisposable(
            SlipcaseApiUtil.slipcaseHomeApi.fetchBookDetail(map, EncryptionUtil.signParamsWithTime(map)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    val libraryBookDetailBean = JsonUtils.fromJson(
                        respond.toString(),
                        LibraryBookDetailBean::class.java
                    ) as LibraryBookDetailBean
                    view?.showLibraryBookDetail(libraryBookDetailBean)
                }

                override fun showMessage(msg: String?) {
                    Logger.e("onError", "onError")
                }
            })
    }

    /**
     * Sends no page key, unlike loadGuessLikeBooks, so each call parses the response as one
     * ShopCartListBean list.
     */
    fun ShopCartListImpl(token: String?) {
        val map: SortedMap<String, Any?> = sortedMapOf()
        map["time"] = DataTimeUtils.getCurrentTime()
        map["accesstoken"] = token
        addDisposable(
            SlipcaseApiUtil.slipcaseHomeApi.listCart(map, EncryptionUtil.signParamsWithTime(map)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    // An anonymous TypeToken subclass keeps the generic element type at runtime,
                    // which a class literal cannot after erasure. The parser is therefore given
                    // ArrayList<ShopCartListBean> rather than a raw ArrayList.
                    val type: Type =
                        object : TypeToken<ArrayList<ShopCartListBean?>?>() {}.type
                    // This cast is unchecked: only the outer ArrayList is checked at runtime, and
                    // element types are not checked by it.
                    val shopCartList = JsonUtils.fromJsonType(
                        respond.toString(),
                        type
                    ) as ArrayList<ShopCartListBean>
                    view?.showShopCartList(shopCartList)
                }

                override fun showMessage(msg: String?) {
                    Logger.e("onError", "onError")
                }
            })
    }

    /**
     * Goes through shoppingCartApi, while the other calls here use slipcaseHomeApi. ids is sent as
     * one string value under the key ids.
     */
    fun deleteCartItems(token: String?, ids: String?) {
        val map: SortedMap<String, Any?> = sortedMapOf()
        map["time"] = DataTimeUtils.getCurrentTime()
        map["accesstoken"] = token
        map["ids"] = ids
        addDisposable(
            SlipcaseApiUtil.shoppingCartApi.deleteCartItems(map, EncryptionUtil.signParamsWithTime(map)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    // Nothing is parsed; success only ends the loading state on the view.
                    view?.hideLoading()
                }

                override fun showMessage(msg: String?) {
                    Logger.e("onError", "onError")
                }
            })
    }

    /**
     * Sends the ids under the key book_ids to addBookCollection.
     */
    fun favoriteBooks(token: String?, book_ids: String?) {
        val map: SortedMap<String, Any?> = sortedMapOf()
        map["time"] = DataTimeUtils.getCurrentTime()
        map["accesstoken"] = token
        map["book_ids"] = book_ids
        addDisposable(
            SlipcaseApiUtil.slipcaseHomeApi.addBookCollection(map, EncryptionUtil.signParamsWithTime(map)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    view?.onError()
                }

                override fun showMessage(msg: String?) {
                    Logger.e("onError", "onError")
                }
            })
    }

    /**
     * Calls the same addBookCollection endpoint as favoriteBooks, but puts the id under the key
     * ids instead of book_ids, and reports success through onComplete.
     */
    fun collectBook(token: String?, id: String?) {
        val map: SortedMap<String, Any?> = sortedMapOf()
        map["time"] = DataTimeUtils.getCurrentTime()
        map["accesstoken"] = token
        map["ids"] = id
        addDisposable(
            SlipcaseApiUtil.slipcaseHomeApi.addBookCollection(map, EncryptionUtil.signParamsWithTime(map)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    view?.onComplete()
                }

                override fun showMessage(msg: String?) {
                    Logger.e("onError", "onError")
                }
            })
    }

    /**
     * Uses the key book_ids, as favoriteBooks does, with removeBookCollection, and reports success
     * through onLoadFinished.
     */
    fun cancelCollect(token: String?, id: String?) {
        val map: SortedMap<String, Any?> = sortedMapOf()
        map["time"] = DataTimeUtils.getCurrentTime()
        map["accesstoken"] = token
        map["book_ids"] = id
        addDisposable(
            SlipcaseApiUtil.slipcaseHomeApi.removeBookCollection(map, EncryptionUtil.signParamsWithTime(map)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    view?.onLoadFinished()
                }

                override fun showMessage(msg: String?) {
                    Logger.e("onError", "onError")
                }
            })
    }

    /**
     * Fetches a ChoiceGoodsBean list for one id and parses it with the same TypeToken approach as
     * the cart list.
     */
    fun choiceGoodsImpl(token: String?, id: String?) {
        val map: SortedMap<String, Any?> = sortedMapOf()
        map["time"] = DataTimeUtils.getCurrentTime()
        map["accesstoken"] = token
        map["id"] = id
        addDisposable(
            SlipcaseApiUtil.slipcaseHomeApi.chooseGoods(map, EncryptionUtil.signParamsWithTime(map)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    val type: Type =
                        object : TypeToken<ArrayList<ChoiceGoodsBean?>?>() {}.type
                    val choiceGoodsList = JsonUtils.fromJsonType(
                        respond.toString(),
                        type
                    ) as ArrayList<ChoiceGoodsBean>
                    view?.showChoiceGoods(choiceGoodsList)
                }

                override fun showMessage(msg: String?) {
                    Logger.e("onError", "onError")
                }
            })
    }

    /** Request 44: the user wants a book that is out of stock; the view hears onSubscribeChanged(44). */
    fun subscribeBook(token: String?, id: String?) = changeSubscription(token, id, 44)

    /** Request 61: the user no longer wants the book; the view hears onSubscribeChanged(61). */
    fun unsubscribeBook(token: String?, id: String?) = changeSubscription(token, id, 61)

    /**
     * Shared body of subscribeBook and unsubscribeBook: reqId both picks the endpoint and is
     * echoed back, so the view can tell which of the two finished. For example, unsubscribeBook
     * passes 61, the test reqId == 44 fails, removeSubscription is called, and success triggers
     * onSubscribeChanged(61).
     */
    private fun changeSubscription(token: String?, id: String?, reqId: Int) {
        val map: SortedMap<String, Any?> = sortedMapOf()
        map["time"] = DataTimeUtils.getCurrentTime()
        map["accesstoken"] = token
        map["id"] = id
        // The sign is computed once, before the endpoint is chosen, because both endpoints take
        // the same map and sign.
        val sign = EncryptionUtil.signParamsWithTime(map)
        // Only 44 selects addSubscription; every other value, not just 61, goes to
        // removeSubscription.
        addDisposable(
            if (reqId == 44) SlipcaseApiUtil.slipcaseHomeApi.addSubscription(map, sign)
            else SlipcaseApiUtil.slipcaseHomeApi.removeSubscription(map, sign),
            object : BaseObserver<Any>(view) {
                // The observer captures reqId, so the view receives the value this call was made
                // with even when other subscription calls are in flight.
                override fun onSuccess(respond: Any) {
                    view?.onSubscribeChanged(reqId)
                }

                // This override is empty, so a failure in either direction produces neither a log
                // line nor a view callback from here.
                override fun showMessage(msg: String?) {
                }
            })
    }
}
