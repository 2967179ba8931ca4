// Stand-in for Google Mobile Ads internals (compile-level only).
package adsjs

import com.google.android.gms.internal.ads.o0_2

class LoadHtmlTask(engine: o0_2?, html: String?) : Runnable { override fun run() {} }
