/*
 * Declares Retrofit endpoints that each return an RxJava Observable of BaseEntity<Object>, leaving
 * the payload untyped for callers to convert. The book list is offered twice on the same path:
 * once with a RequestBody and once as query parameters, both carrying a signature header.
 */
package com.dalvano.nest_tree.common.api.chart.impl;

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RecommedApi {

    /**
     * 随机图片
     */
    String recommendImgPath = "/api/recommend/img";
    /**
     * QueryMap puts the parameters in the URL query string even though this is a POST.
     */
    @POST(RecommedApi.recommendImgPath)
    Observable<BaseEntity<Object>> postRecommendImg(@QueryMap Map<String,Object> params);

    /**
     * 获取类别数组数据
     */
    @GET("xiandu/category/wow")
    @Headers(value = {
            "Cache-Control: public, max-age=86400"//设置缓存
    })
    Observable<BaseEntity<Object>> getCategory(@Query("en_name") String categoryName);

    @POST("/api/library/book/list")
    Observable<BaseEntity<Object>> postBookListBody(@Body() RequestBody body, @Header("signature") String md5);

    @POST("/api/library/book/list")
    Observable<BaseEntity<Object>> postBookList(@QueryMap Map<String, Object> map, @Header("signature") String md5);
}
