// Stand-in for the MoPub ad SDK entry point (the ad service is not rebuilt): initialising does nothing.
package com.mopub.common;

import android.content.Context;

public class MoPub {
    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, Object initializationListener) {
    }
}
