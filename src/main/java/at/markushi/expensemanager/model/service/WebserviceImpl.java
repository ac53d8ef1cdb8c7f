package at.markushi.expensemanager.model.service;

import android.content.Context;

import at.markushi.expensemanager.model.service.data.PromotionResponse;

import com.google.android.gms.Ab;
import com.google.android.gms.Ck;
import com.google.android.gms.L1;
import com.google.android.gms.Lpt8;
import com.google.android.gms.N6;
import com.google.android.gms.Og;
import com.google.android.gms.Q1;
import com.google.android.gms.ci;
import com.google.android.gms.ea;
import com.google.android.gms.fa;
import com.google.android.gms.x1;
import com.google.android.gms.xk;
import com.google.android.gms.zb;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class WebserviceImpl {
    public final static String TAG = "WebserviceImpl";

    private final Webservice service;

    private final String clientId;
    private int versionCode;

    public WebserviceImpl(final Context context) {
        ci platform = ci.aux;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        zb urlBuilder = new zb();
        urlBuilder.Aux(null, "https://expensemanager.example");
        Ab baseUrl = urlBuilder.aux();
        List pathSegments = baseUrl.AuX;
        // The base URL's last path segment must be empty, meaning it must end with a slash.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        ea converterConfig = new ea();
        converterFactories.add(new fa(converterConfig));
        Og callFactory = new Og();
        Executor callbackExecutor = platform.Aux();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        allCallAdapterFactories.addAll(platform.aux(callbackExecutor));
        // One slot for the built-in converters, one per added factory, plus the platform's count;
        // with one factory and a platform count of 1 that is 3.
        int capacity = platform.AUx() + converterFactories.size() + 1;
        ArrayList allConverterFactories = new ArrayList<>(capacity);
        x1 builtInConverters = new x1();
        builtInConverters.aux = true;
        // The list keeps insertion order: built-in converters first, then fa, then platform
        // entries.
        allConverterFactories.add(builtInConverters);
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.aUx());
        List converters = Collections.unmodifiableList(allConverterFactories);
        List callAdapters = Collections.unmodifiableList(allCallAdapterFactories);
        Lpt8 client = new Lpt8();
        client.aux = new ConcurrentHashMap<>();
        client.Aux = callFactory;
        client.aUx = baseUrl;
        client.AUx = converters;
        client.auX = callAdapters;
        client.AuX_2 = callbackExecutor;
        // Sent with every request as versionCode.
        versionCode = 1179;
        // The proxy is only built for a plain interface with no super-interfaces, so a wrong
        // declaration fails here at construction.
        if (!Webservice.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (Webservice.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        service = (Webservice) Proxy.newProxyInstance(Webservice.class.getClassLoader(),
                new Class[]{Webservice.class}, new Ck(client));

        // A new random id per instance, so it is not stable across instances or app restarts.
        clientId = UUID.randomUUID().toString();
    }

    /**
     * The result always reaches N6.Aux().AuX as a PromotionResponse; a null body becomes
     * CODE_SERVER_ERROR and a failed call CODE_NETWORK_ERROR.
     */
    public void registerPromotionCode(final String code) {
        service.registerPromotionCode(clientId, versionCode, code).COn(new Q1() {
            @Override
            public void onResponse(final L1 call, final xk response) {
                PromotionResponse promotionResponse = (PromotionResponse) response.Aux;
                if (promotionResponse == null) {
                    PromotionResponse promotionResponse1 = new PromotionResponse();
                    promotionResponse1.code = PromotionResponse.CODE_SERVER_ERROR;
                    promotionResponse = promotionResponse1;
                }

                N6.Aux().AuX(promotionResponse);
            }

            @Override
            public void onFailure(final L1 call, final Throwable e) {
                PromotionResponse promotionResponse = new PromotionResponse();
                promotionResponse.code = PromotionResponse.CODE_NETWORK_ERROR;
                N6.Aux().AuX(promotionResponse);
            }
        });
    }

    public void sendFeedback(String feedback) {
        service.sendFeedback(clientId, versionCode, feedback);
    }
}
