// Stand-in for Google Mobile Ads' NativeAd (m7.b_2 = com.google.android.gms.ads.nativead.NativeAd).
package m7

abstract class b_2
