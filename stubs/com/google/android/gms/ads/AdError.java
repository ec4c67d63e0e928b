// Stand-in for the Google Mobile Ads SDK, which the Maven repository here does not serve: no ad network is reached.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * Only a message here; the real AdError also takes a code and a domain.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
