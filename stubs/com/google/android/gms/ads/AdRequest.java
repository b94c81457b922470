// Stand-in for the mobile-ads SDK's AdRequest and its Builder. The ads SDK is not rebuilt: a
// request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
