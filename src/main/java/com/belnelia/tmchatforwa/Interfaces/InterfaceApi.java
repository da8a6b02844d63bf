package com.belnelia.tmchatforwa.Interfaces;

import apicall.ApiCall;

import apihttp.JsonHeaders;
import apihttp.QueryParam;
import apihttp.PostRequest;

import apimodel.ApiResponse;

/**
 * Posts to api.php with the package name as a query parameter.
 */
public interface InterfaceApi {
    @JsonHeaders
    @PostRequest("api.php")
    public ApiCall<ApiResponse> getAll(@QueryParam("package") String requestedPackage);
}
