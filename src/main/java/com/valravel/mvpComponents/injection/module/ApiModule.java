/*
 * Builds two parallel Retrofit stacks for the same base URL, told apart by the @Named qualifiers
 * DEFAULT and AUTH; each runs interceptor, then OkHttp client, then Retrofit, then the
 * ApiInterface service. The AUTH chain reads the first stored LoginResponse when its interceptor
 * is provided and attaches that login's id and token as request headers. Both chains share one
 * Gson and one converter factory, which are @Singleton. The other providers are unscoped, so
 * Dagger calls them again for every injection, and the stored login is re-read each time an AUTH
 * service is built.
 */
package com.valravel.mvpComponents.injection.module;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.valravel.app.App;
import com.valravel.common.data.Const;
import com.valravel.common.data.Global;
import com.valravel.common.webServices.ApiInterface;
import com.valravel.models.LoginResponse;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Including CommonModule pulls its bindings into any component that lists this module.
 */
@dagger.Module(includes = CommonModule.class)
public class ApiModule {
    Context context;

    public static final String DEFAULT = "non-auth";
    public static final String AUTH = "auth";
    String authToken, authId;

    private static final String REQUEST_TAG = "Request";
    private static final String RESPONSE_TAG = "Response";
    /**
     * Set by the auth interceptor provider from the stored login and kept on the module instance,
     * so each later call overwrites them.
     */
    private String auth_id, authorization;

    @Provides
    @Named(DEFAULT)
    LoggingInterceptor providesLoggingInterceptor() {
        // Interceptor for the DEFAULT chain: loggable(false) turns its log output off and it adds
        // no headers.
        return new LoggingInterceptor.Builder()
                .loggable(false)
                .setLevel(Level.BASIC)
                .log(Log.DEBUG)
                .log(Log.WARN)
                .request(REQUEST_TAG)
                .response(RESPONSE_TAG)
                .build();
    }

    @Provides
    @Named(DEFAULT)
    OkHttpClient providesOkHttpClient(@Named(DEFAULT) LoggingInterceptor loggingInterceptor) {
        // Ten seconds each for connect, write and read; a call that stalls longer in any phase
        // fails rather than waiting.
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    @Provides
    @Named(DEFAULT)
    Retrofit provideRetrofit(@Named(DEFAULT) OkHttpClient okHttpClient, Converter.Factory gsonConverterFactory) {
        // Const.API_BASE_URL is shared with the AUTH Retrofit, so both services hit the same host
        // and differ only in the client they run on.
        return new Retrofit.Builder()
                .baseUrl(Const.API_BASE_URL)
                .addConverterFactory(gsonConverterFactory)
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Named(DEFAULT)
    ApiInterface providesApiService(@Named(DEFAULT) Retrofit retrofit) {
        // Retrofit turns the ApiInterface declarations into an implementation whose calls run on
        // this Retrofit's client.
        return retrofit.create(ApiInterface.class);
    }


    /*===========================Now Auth Interceptor=========================================*/
    @Provides
    @Named(AUTH)
    LoggingInterceptor providesAuthLoggingInterceptor() {
        // Only the first row of the stored login table is used; with no row, auth_id is cleared so
        // the header branch below is not taken.
        if (App.getInstance().getmDaoSession().getLoginResponseDao().loadAll().size() > 0) {
            LoginResponse loginResponse = App.getInstance().getmDaoSession().getLoginResponseDao().loadAll().get(0);
            // Concatenating with an empty string turns the stored id and token into strings
            // whatever their stored types are.
            auth_id = loginResponse.getAuthId() + "";
            Global.setLogger("AUTH_ID ", loginResponse.getAuthId());
            authorization = loginResponse.getAuthToken() + "";
        } else {
            auth_id = null;
        }
        // TextUtils.isEmpty is true for null or zero length, so only a non-empty id leads to an
        // interceptor carrying the authId and authToken headers.
        if (!TextUtils.isEmpty(auth_id)) {
            Global.setLogger("AUTH_ID ", "NOT NULL :" + auth_id);
            return new LoggingInterceptor.Builder()
                    .loggable(false)
                    .setLevel(Level.BASIC)
                    .addHeader("authId", auth_id)
                    .addHeader("authToken", authorization)
                    .log(Log.DEBUG)
                    .request(REQUEST_TAG)
                    .response(RESPONSE_TAG)
                    .build();
        } else {
            Global.setLogger("AUTH_ID ", "NULL :" + auth_id);
            return null;
        }

    }


    @Provides
    @Named(AUTH)
    OkHttpClient providesAuthOkHttpClient(@Named(AUTH) LoggingInterceptor loggingInterceptor) {
        // Connect and read are raised to thirty seconds; the write timeout is not set, so OkHttp's
        // ten-second default applies.
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    @Provides
    @Named(AUTH)
    Retrofit provideAuthRetrofit(@Named(AUTH) OkHttpClient okHttpClient, Converter.Factory gsonConverterFactory) {

        // Same builder as the DEFAULT Retrofit; only the injected AUTH client differs, and that
        // client is what adds the login headers.
        return new Retrofit.Builder()
                .baseUrl(Const.API_BASE_URL)
                .addConverterFactory(gsonConverterFactory)
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Named(AUTH)
    ApiInterface providesAuthApiService(@Named(AUTH) Retrofit retrofit) {
        // Calls on this service go through the header-adding client built above.
        return retrofit.create(ApiInterface.class);
    }

    /*===========================End Auth Interceptor=========================================*/


    /*===========================Convert Factory=========================================*/

    @Provides
    @Singleton
    public Converter.Factory provideGsonConverterFactory(Gson gson) {
        // Wraps the shared Gson, so every request body is written and every response body read
        // with its settings.
        return GsonConverterFactory.create(gson);
    }


    @Provides
    @Singleton
    public Gson provideGson() {
        // IDENTITY keeps Java field names as JSON keys unchanged, serializeNulls writes null
        // fields instead of dropping them, and dates are read and written as year-month-day then
        // hour:minute:second.
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .setPrettyPrinting()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create();

    }


}
