/*
 * Carries the outcome of a promotion-code registration. The negative codes are set locally by
 * WebserviceImpl when no body arrives or the call fails, and other values come from the parsed
 * server body.
 */
package at.markushi.expensemanager.model.service.data;

public class PromotionResponse {
    public static final int CODE_OK = 0;
    public static final int CODE_NETWORK_ERROR = -1;
    public static final int CODE_SERVER_ERROR = -2;

    public static final int CODE_PROMOTION_CODE_ACCEPTED = 101;
    public static final int CODE_PROMOTION_CODE_EXPIRED = 100;
    public static final int CODE_PROMOTION_CODE_NOT_FOUND = 101;

    public int code;

    public String token;
    public String message;
    public String features;
}
