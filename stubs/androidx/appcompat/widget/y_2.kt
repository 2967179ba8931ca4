// Stand-in for Google Mobile Ads internals: a merged class, not AppCompat (compile-level only).
package androidx.appcompat.widget

class y_2 { @JvmField var r: Any? = null }
