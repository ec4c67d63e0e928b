// Stand-in for the Google Mobile Ads SDK, which the Maven repository here does not serve: no ad network is reached.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
