/*
 * Wraps one string in a value type with value-based equals, hashCode and copy.
 */
package app.messages

data class Message(val message: String)
