/*
 * Turns an error response body into an ApiError using the same converter that the shared Retrofit
 * instance uses for normal bodies.
 */
package com.wz66.app.wzjcy.util;

import com.wz66.app.wzjcy.model.ApiError;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class ErrorUtils {
    public static ApiError parseError(ResponseBody response) {
        // The converter is looked up from RetrofitSingleton, so error JSON is parsed with the same
        // Moshi setup.
        final Converter<ResponseBody, ApiError> converter =
                RetrofitSingleton.getRetrofit()
                        .responseBodyConverter(ApiError.class, new Annotation[0]);

        ApiError apiError;

        try {
            apiError = converter.convert(response);
        } catch (IOException e) {
            // A body that cannot be read or parsed yields UnknownApiError instead of an exception,
            // so callers always get an ApiError.
            apiError = new ApiError.UnknownApiError();
        }

        return apiError;
    }
}
