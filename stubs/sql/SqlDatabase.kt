// Stand-in for Room's SupportSQLiteDatabase (compile-level only).
package sql

interface SqlDatabase
