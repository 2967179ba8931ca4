package app.tasks;

import sql.SqlStatement;

/**
 * Subclasses supply bind. Each execute call takes a statement from acquire and binds the data
 * before executing it. On failure the statement is released and the error rethrown; on success
 * only the shared statement is unlocked.
 */
public abstract class TransactionRunner<T> extends BaseRunner {

    public TransactionRunner(Database transactionSender) {
        super(transactionSender);
    }

    public abstract void bind(SqlStatement statement, T data);

    public final void execute(T data) {
        SqlStatement statement = acquire();
        try {
            bind(statement, data);
            statement.executeStatement();
        } catch (Throwable e) {
            release(statement);
            throw e;
        }
        // Release is not called on success; clearing locked is what frees the shared statement.
        if (statement == sharedStatement) {
            locked.set(false);
        }
    }

    public final long executeInsert(T data) {
        SqlStatement statement = acquire();
        long rowId;
        try {
            bind(statement, data);
            rowId = statement.executeStatement();
        } catch (Throwable e) {
            release(statement);
            throw e;
        }
        if (statement == sharedStatement) {
            locked.set(false);
        }
        // The value returned by executeStatement is handed back as the row id.
        return rowId;
    }
}
