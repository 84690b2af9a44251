package com.app.mobile1

/**
 * The base that [BaseContainer] extends; it declares nothing.
 */
abstract class AbstractContainer
