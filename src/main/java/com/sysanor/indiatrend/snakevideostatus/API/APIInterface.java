/*
 * Declares Retrofit calls whose full target URL comes from the caller and whose responses are
 * returned untyped as Object.
 */
package com.sysanor.indiatrend.snakevideostatus.API;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface APIInterface {
    @GET
    Call<Object> getvideo(@Url String url);
    @GET
    Call<Object> getvideoapp(@Url String appid,@Header("x-app-version") String x_app_version, @Header("x-userid") String userid);
    /**
     * Sends the date argument as the single form field named oklol in a URL-encoded POST body.
     */
    @FormUrlEncoded
    @POST()
    Call<Object> getvideo(@Url String url, @Field("oklol") String date);

}
