// Stand-in for Google Play Billing (not served here): a product as the stand-in store reports it;
// it knows no price and no subscription period, so both are empty.
package com.android.billingclient.api;

public class SkuDetails {

    SkuDetails() {
    }

    public String getPrice() {
        return "";
    }

    public String getSubscriptionPeriod() {
        return "";
    }
}
