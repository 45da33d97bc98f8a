/* Stand-in for Google Mobile Ads (AdMob): ad services are not rebuilt here. */
package com.google.android.gms.ads;

public class AdError {
}
