/*
 * Retrofit endpoint that POSTs a caller-built body and parses the reply into an AdsModel.
 */
package com.example.sonylivguide.Utils;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("addmob_admin/api.php")
    Call<AdsModel> getAds(
            @Body RequestBody params
    );

}
