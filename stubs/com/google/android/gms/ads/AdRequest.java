// Stand-in for the ad SDK's AdRequest, which no registry here serves. It carries nothing: no ad
// is ever requested.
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
