// Stand-in for Google Mobile Ads internals (compile-level only).
package storage

class StorageModule(kind: Int)
