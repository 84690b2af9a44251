/*
 * Adapts a platform SQLiteStatement to the SupportSQLiteStatement interface. Each execute and
 * simple query method forwards directly to the wrapped statement, and the remaining interface
 * members are left to SqliteProgramWrapper, which receives the same delegate.
 */
package com.app.mobile1

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

class SqliteStatementWrapper(val delegate: SQLiteStatement) :
    SqliteProgramWrapper(delegate), SupportSQLiteStatement {
    override fun execute() {
        delegate.execute()
    }

    override fun executeInsert(): Long {
        return delegate.executeInsert()
    }

    override fun executeUpdateDelete(): Int {
        return delegate.executeUpdateDelete()
    }

    override fun simpleQueryForLong(): Long {
        return delegate.simpleQueryForLong()
    }

    override fun simpleQueryForString(): String? {
        return delegate.simpleQueryForString()
    }
}
