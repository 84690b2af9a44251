package com.app.mobile1

/**
 * Joins CollectionBase and ListLike under one element type and declares nothing itself.
 */
interface CollectionContract<E> : CollectionBase, ListLike<E>
