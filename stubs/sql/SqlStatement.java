// Stand-in for Room's SupportSQLiteStatement (compile-level only).
package sql;

public interface SqlStatement {
    default long executeStatement() { return -1; }
}
