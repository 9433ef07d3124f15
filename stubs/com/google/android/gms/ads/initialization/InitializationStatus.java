// Stand-in for the Google Mobile Ads SDK initialisation status (the ad service is not rebuilt).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
