// Stand-in for Google Mobile Ads internals (compile-level only).
package settings

class SettingsModule(kind: Int)
