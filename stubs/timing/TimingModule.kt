// Stand-in for Google Mobile Ads internals (compile-level only).
package timing

class TimingModule(kind: Int)
