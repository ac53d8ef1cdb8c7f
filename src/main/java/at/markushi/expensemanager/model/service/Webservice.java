/*
 * Declares two form-encoded POST calls that Retrofit turns into HTTP requests, each sending the
 * client id and version code alongside its payload.
 */
package at.markushi.expensemanager.model.service;

import at.markushi.expensemanager.model.service.data.PromotionResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Webservice {

    /**
     * The leading slash makes Retrofit resolve these paths from the host root, so any path in the
     * base URL is dropped.
     */
    @FormUrlEncoded
    @POST("/apps/com.example.expensemanager/service/promotion/codes/register")
    Call<PromotionResponse> registerPromotionCode(@Field("clientId") String clientId,
                             @Field("versionCode") int versionCode,
                             @Field("promotionCode") String promotionCode);

    @FormUrlEncoded
    @POST("/apps/com.example.expensemanager/feedback")
    Call<Void> sendFeedback(@Field("clientId") String clientId,
                    @Field("versionCode") int versionCode,
                    @Field("message") String message);
}
