// Stand-in for Google Mobile Ads internals (compile-level only).
package collection

class Store<K, V> {
    fun current(): Any? = null
}
