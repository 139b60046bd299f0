/*
 * Declares the backend HTTP calls as Retrofit methods that return RxJava Observables, which
 * RetrofitSingleton turns into a working client. The account calls send form-encoded fields;
 * register and login wrap the User in Response so callers can read the status code and error body.
 */
package com.wz66.app.wzjcy.util;

import com.wz66.app.wzjcy.model.User;
import com.wz66.app.wzjcy.model.VerificationCode;
import com.wz66.app.wzjcy.model.Version;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface BackendService {

    /**
     * Relative paths such as users resolve against this base, and the trailing slash makes them
     * append after account rather than replace it.
     */
    final String BASE_API_URL = "http://203.0.113.10:8180/account/";

    /**
     * An absolute URL overrides the base URL, so this request goes to a separate download host.
     */
    @GET("http://downloads.example/mobile/android/version_android.json")
    public Observable<Version> getVersion();

    @FormUrlEncoded
    @POST("users")
    public Observable<Response<User>> register(
            @Field("telephone") String telephone,
            @Field("password") String password,
            @Field("verificationCode") int verificationCode
    );

    /**
     * Also returns Response, so a failed call can have its error body read with
     * ErrorUtils.parseError.
     */
    @FormUrlEncoded
    @POST("verification-code")
    public Observable<Response<VerificationCode>> getVerificationCode(
            @Field("telephone") String telephone,
            @Field("telephoneHash") String telephoneHash
    );

    @FormUrlEncoded
    @POST("login")
    Observable<Response<User>> login(
            @Field("telephone") String telephone,
            @Field("password") String password
    );
}
