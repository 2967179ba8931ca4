// Stand-in for Google Mobile Ads internals (compile-level only).
package holder

class ValueHolder(kind: Int) { @JvmField var value: Any? = null }
