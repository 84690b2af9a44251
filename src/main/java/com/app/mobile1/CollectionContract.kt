package com.app.mobile1

/**
 * Joins Disposable and TaskQueue under one element type and declares nothing itself.
 */
interface CollectionContract<E> : Disposable, TaskQueue<E>
