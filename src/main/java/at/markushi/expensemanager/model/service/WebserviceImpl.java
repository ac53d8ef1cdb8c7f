/*
 * Wraps the Retrofit Webservice for promotion-code registration and feedback, building the client
 * once per instance from a configured base URL. Calls are enqueued asynchronously. Promotion
 * results reach the app only as PromotionResponse objects posted on the default EventBus, while
 * feedback results are dropped. Each instance sends its own random client id and the fixed version
 * code with every request.
 */
package at.markushi.expensemanager.model.service;

import android.content.Context;

import at.markushi.expensemanager.model.service.data.PromotionResponse;

import com.google.android.gms.dm;
import com.google.android.gms.h;
import com.google.gson.Gson;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebserviceImpl {
    public final static String TAG = "WebserviceImpl";

    /** Where the web service is reached; tests point it at the stand-in on this machine. */
    public static final h BASE_URL = new h("service.base_url", "https://expensemanager.example/", String.class, 2);

    private final Webservice service;

    private final String clientId;
    private int versionCode;

    public WebserviceImpl(final Context context) {
        // Retrofit requires the base URL to end in a slash when it has a path, and Builder.baseUrl
        // throws on a null or malformed value, so the configured setting must be a full URL.
        Retrofit client = new Retrofit.Builder()
                .baseUrl((String) dm.Aux(context).aux(BASE_URL))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        versionCode = 1179;
        service = client.create(Webservice.class);

        // A fresh UUID is made per instance, so requests from two instances carry different client
        // ids.
        clientId = UUID.randomUUID().toString();
    }

    public void registerPromotionCode(final String code) {
        service.registerPromotionCode(clientId, versionCode, code).enqueue(new Callback<PromotionResponse>() {
            @Override
            public void onResponse(final Call<PromotionResponse> call, final Response<PromotionResponse> response) {
                // Retrofit gives a null body for any non-2xx response, which subscribers see as
                // CODE_SERVER_ERROR.
                PromotionResponse promotionResponse = response.body();
                if (promotionResponse == null) {
                    PromotionResponse promotionResponse1 = new PromotionResponse();
                    promotionResponse1.code = PromotionResponse.CODE_SERVER_ERROR;
                    promotionResponse = promotionResponse1;
                }

                EventBus.getDefault().post(promotionResponse);
            }

            @Override
            public void onFailure(final Call<PromotionResponse> call, final Throwable e) {
                PromotionResponse promotionResponse = new PromotionResponse();
                promotionResponse.code = PromotionResponse.CODE_NETWORK_ERROR;
                EventBus.getDefault().post(promotionResponse);
            }
        });
    }

    public void sendFeedback(String feedback) {
        // Both callbacks are empty, so the caller is never told whether the feedback arrived.
        service.sendFeedback(clientId, versionCode, feedback).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(final Call<Void> call, final Response<Void> response) {
            }

            @Override
            public void onFailure(final Call<Void> call, final Throwable e) {
            }
        });
    }
}
