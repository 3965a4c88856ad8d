/*
 * Builds the Retrofit TestService once and rebuilds it only when the host from the system property
 * changes. getTestService is synchronized, so the cached service and its host always stay paired
 * across threads.
 */
package com.velbevo.basedetect.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端。服务器地址为 HostUrl.HOST_URL，系统属性 basedetect.host 可指向另一台服务器
 */
public class RetrofitClient {
    private static TestService testService;
    private static String testServiceHost;

    public static synchronized TestService getTestService() {
        String host = System.getProperty("basedetect.host", HostUrl.HOST_URL);
        // A changed host forces a new instance, for example the property set after the default
        // host was cached.
        if (testService == null || !host.equals(testServiceHost)) {
            testServiceHost = host;
            // A slash is appended when missing because Retrofit rejects a base URL that does not
            // end in one.
            testService = new Retrofit.Builder()
                    .baseUrl(host.endsWith("/") ? host : host + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(TestService.class);
        }
        return testService;
    }
}
