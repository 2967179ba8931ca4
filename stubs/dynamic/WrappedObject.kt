// Stand-in for Google Mobile Ads internals (compile-level only).
package dynamic

class WrappedObject
