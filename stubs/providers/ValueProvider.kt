// Stand-in for Firebase internals: Provider (compile-level only).
package providers

interface ValueProvider { fun get(): Any? }
