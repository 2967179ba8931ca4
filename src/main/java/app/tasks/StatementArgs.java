/*
 * Bundles a query callback with SQL and bind arguments for later replay.
 */
package app.tasks;

import java.util.List;

import sql.SqlStatement;

public final class StatementArgs implements SqlStatement {
    public Database.QueryCallback callback;
    public String sql;
    public List<Object> bindArgs;
}
