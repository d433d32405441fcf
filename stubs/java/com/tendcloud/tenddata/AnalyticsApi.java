// Stand-in for the analytics SDK's API interface, with the methods that AnalyticsFacade implements.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public interface AnalyticsApi {
    void startPageTracking(Activity activity, ServiceType service);
    void startPageWithName(Activity activity, String pageName, String options, ServiceType service);
    void trackPage(Context context, ServiceType service);
    void trackPageResume(Context context, String pageName, ServiceType service);
    void initWithChannel(Context context, String appId, String channelId, ServiceType service);
    void initialize(Context context, String appId, String channelId, String extraParam, ServiceType service);
    void trackEvent(Context context, String eventId, String eventLabel, Map<String, Object> map, ServiceType service);
    void trackError(Context context, Throwable throwable, ServiceType service);
    void viewShoppingCart(ShoppingCart shoppingCart, ServiceType service);
    void placeOrder(String account, Order order, ServiceType service);
    void loginWithType(String account, TDAccount.AccountType type, ServiceType service);
    void registerWithType(String account, TDAccount.AccountType type, String name, ServiceType service);
    void loginAccount(String account, ServiceType service);
    void setGlobalKV(String key, Object value);
    void payWithOrder(String account, String orderid, int amount, String currencyType, String payType, Order order, ServiceType service);
    void orderPaySucceeded(String account, String orderid, int amount, String currencyType, String payType, ServiceType service);
    void currencyPurchase(String account, String orderid, int amount, String currencyType, String payType, String itemId, int itemCount, ServiceType service);
    void payOrder(String account, String payType, Order order, ServiceType service);
    void registerInvitation(String accountId, String invitationCode, ServiceType service);
    void addItemToCart(String itemId, String category, String name, int unitPrice, int amount, ServiceType service);
    void viewItem(String itemId, String category, String name, int unitPrice, ServiceType service);
    void createCard(String accountId, String method, String content, ServiceType service);
    String getUniqueId(Context context);
    String getUniqueIdChecked(Context context, ServiceType service);
    void endPageTracking(Activity activity, ServiceType service);
    void trackPagePause(Context context, String pageName, ServiceType service);
    void applyAccount(String account, TDAccount.AccountType type, ServiceType service);
    void loginWithName(String account, TDAccount.AccountType type, String name, ServiceType service);
    void registerAccount(String account, ServiceType service);
    void recharge(String account, String orderid, int amount, String currencyType, String payType, ServiceType service);
    String getChannel(Context context, ServiceType service);
    void activateAccount(String account, TDAccount.AccountType type, ServiceType service);
    void payAccount(String account, ServiceType service);
    void setReportUncaughtExceptions(boolean enabled);
    Context getContext();
    String getSessionId(Context context, ServiceType service);
    void disableLogging();
    void onLogout(ServiceType service);
    void removeGlobalKV(String key);
}
