// Stand-in for the ad SDK's ad error, not the real SDK.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String domain;
    private final String message;

    public AdError(int code, String domain, String message) {
        this.code = code;
        this.domain = domain;
        this.message = message;
    }

    public int getCode() { return code; }
    public String getDomain() { return domain; }
    public String getMessage() { return message; }
}
