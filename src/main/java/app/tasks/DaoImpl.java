/*
 * Holds the query callback that the task runnables call with SQL and bind arguments.
 */
package app.tasks;

import sql.SqlDatabase;

public final class DaoImpl implements SqlDatabase {
    public Database.QueryCallback callback;
}
