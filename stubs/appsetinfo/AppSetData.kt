// Stand-in for Play services app set ID internals: AppSetIdInfo (compile-level only).
package appsetinfo

class AppSetData(id: String?, scope: Int)
