/*
 * Declares two Retrofit POST endpoints. Each takes a prebuilt request body and emits the server
 * reply as an RxJava Observable of BaseModel.
 */
package com.ralrelix.book.http;

import com.ralrelix.book.bean.AdStatusBean;
import com.ralrelix.book.bean.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BaseApi {

    @POST("/api/adStatus/getAdStatus")
    Observable<BaseModel<AdStatusBean>> getAdStatus(@Body RequestBody requestBody);

    @POST("/api/feedback/problems")
    Observable<BaseModel> setFeedback(@Body RequestBody body);

}
