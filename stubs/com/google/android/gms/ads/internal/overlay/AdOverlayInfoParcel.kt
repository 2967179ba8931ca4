// Stand-in for Google Mobile Ads internals (compile-level only).
package com.google.android.gms.ads.internal.overlay

class AdOverlayInfoParcel
