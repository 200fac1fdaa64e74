// Stand-in for Google's Mobile Ads SDK, which no registry here serves: a request with no options.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
