/*
 * Builds one shared Retrofit service for Constant.HTTP and runs RxJava observables for callers.
 * Each request passes through the header interceptor and then the token interceptor, runs on the
 * IO scheduler, and reports to an HttpRxListener on the main thread.
 */
package com.ralrelix.book.http;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RtRxOkHttp {
    private static RtRxOkHttp instance;
    private static BaseApi apiService;

    /**
     * Lazy singleton; synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized RtRxOkHttp getInstance() {
        if (instance == null) {
            instance = new RtRxOkHttp();
        }
        return instance;
    }

    /**
     * Built on the first call and cached in a static field. Interceptors run in the order they
     * were added: headers first, then token.
     */
    public static synchronized BaseApi getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeadersIntercetor())
                    .addInterceptor(new TokenIntercetor())
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(Constant.HTTP)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(BaseApi.class);
        }
        return apiService;
    }

    /**
     * On success the listener gets the value and true; on any error it gets null and false. type
     * comes back unchanged, so one listener can tell its calls apart.
     */
    public <T> void createRtRx(Observable<T> observable, final HttpRxListener<T> listener, final int type) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> listener.httpResponse(t, true, type),
                        e -> listener.httpResponse(null, false, type));
    }
}
