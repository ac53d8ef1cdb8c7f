package at.markushi.expensemanager.model.service;

import com.google.android.gms.Ch;
import com.google.android.gms.L1;
import com.google.android.gms.Ui;

/**
 * Paths are relative to the base URL set in WebserviceImpl; every call sends clientId and
 * versionCode alongside its payload.
 */
public interface Webservice {

    @Ch("/apps/com.example.expensemanager/service/promotion/codes/register")
    L1 registerPromotionCode(@Ui("clientId") String clientId,
                             @Ui("versionCode") int versionCode,
                             @Ui("promotionCode") String promotionCode);

    @Ch("/apps/com.example.expensemanager/feedback")
    L1 sendFeedback(@Ui("clientId") String clientId,
                    @Ui("versionCode") int versionCode,
                    @Ui("message") String message);
}
