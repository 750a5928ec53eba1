/*
 * A Throwable subclass that carries a Level value and no message or cause.
 */
package com.zendero.consumer.app.data.model

class IgnoreThrowable(val level: Level) : Throwable()
