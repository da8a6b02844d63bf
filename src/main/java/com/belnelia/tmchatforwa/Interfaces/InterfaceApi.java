/*
 * Declares a Retrofit call that POSTs to api.php with the package name as a query parameter and
 * expects a JSON ApiResponse.
 */
package com.belnelia.tmchatforwa.Interfaces;

import retrofit2.Call;

import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.POST;

import data.ApiResponse;

public interface InterfaceApi {
    @Headers("Accept: application/json")
    @POST("api.php")
    public Call<ApiResponse> getAll(@Query("package") String requestedPackage);
}
