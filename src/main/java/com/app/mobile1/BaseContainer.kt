/*
 * Declares an abstract subclass of AbstractContainer that adds no members of its own.
 */
package com.app.mobile1

abstract class BaseContainer : AbstractContainer()
