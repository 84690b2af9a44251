/*
 * Wraps a SupportSQLiteStatement and records each bound value by position, so Room's QueryCallback
 * can receive the SQL text with its arguments on the given executor. Each bind call stores the
 * value and then forwards it. Each execute-style call takes a snapshot of the recorded list,
 * queues the callback, and then runs the delegate. All other members forward through Kotlin
 * delegation.
 */
package com.app.mobile1

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Executor

// QueryCallbackStatement是SupportSQLiteStatement的代理对象， 而绑定的参数 我们使用一个List<Objects>变量bindArgs进行记录， 以便在sql执行的时候进行回调
internal class QueryCallbackStatement(
	private val delegate: SupportSQLiteStatement,
	private val sqlStatement: String,
	private val queryCallbackExecutor: Executor,
	private val queryCallback: RoomDatabase.QueryCallback
) : SupportSQLiteStatement by delegate {
 
	/**
	 * The position in the list is the bind index minus one, and unbound gaps hold null.
	 */
	private val bindArgs = mutableListOf<Any?>()
 
	private fun storeBinding(bindIndex: Int, value: Any?) {
		// bindIndex从1开始，下标从0开始，所以转换一下
		val index = bindIndex - 1
		if (index >= bindArgs.size) {
			// The list grows with nulls up to the target slot: with size 0 and bindIndex 3, index
			// is 2, the loop adds three nulls, and slot 2 is then set; bindIndex 0 gives index -1
			// and the set throws.
			for (i in 0..index - bindArgs.size) {
				bindArgs.add(null)
			}
		}
		bindArgs[index] = value
	}
 
	override fun bindBlob(index: Int, value: ByteArray) {
		storeBinding(index, value)
		delegate.bindBlob(index, value)
	}
 
	override fun bindDouble(index: Int, value: Double) {
		storeBinding(index, value)
		delegate.bindDouble(index, value)
	}
 
	override fun bindLong(index: Int, value: Long) {
		storeBinding(index, value)
		delegate.bindLong(index, value)
	}
 
	override fun bindNull(index: Int) {
		storeBinding(index, null)
		delegate.bindNull(index)
	}
 
	override fun bindString(index: Int, value: String) {
		storeBinding(index, value)
		delegate.bindString(index, value)
	}
 
	override fun clearBindings() {
		// After clearing, the next execution reports no arguments until values are bound again.
		bindArgs.clear()
		delegate.clearBindings()
	}
 
	// 下面是sql被执行语句
	override fun execute() {
		// The callback is queued before the statement runs and receives a copy of the recorded list.
		val args = bindArgs.toList()
		queryCallbackExecutor.execute {
			queryCallback.onQuery(sqlStatement, args)
		}
		delegate.execute()
	}
 
	override fun executeInsert(): Long {
		// The snapshot keeps later binds from changing what the callback sees, and depending on
		// the executor the callback may run before, during or after the insert.
		val args = bindArgs.toList()
		queryCallbackExecutor.execute {
			queryCallback.onQuery(sqlStatement, args)
		}
		return delegate.executeInsert()
	}
 
	override fun executeUpdateDelete(): Int {
		val args = bindArgs.toList()
		queryCallbackExecutor.execute {
			queryCallback.onQuery(sqlStatement, args)
		}
		return delegate.executeUpdateDelete()
	}
 
	override fun simpleQueryForLong(): Long {
		val args = bindArgs.toList()
		queryCallbackExecutor.execute {
			queryCallback.onQuery(sqlStatement, args)
		}
		return delegate.simpleQueryForLong()
	}
 
	override fun simpleQueryForString(): String? {
		val args = bindArgs.toList()
		queryCallbackExecutor.execute {
			queryCallback.onQuery(sqlStatement, args)
		}
		return delegate.simpleQueryForString()
	}
}
