// Stand-in for Google Mobile Ads internals (compile-level only).
package model

class Descriptor
