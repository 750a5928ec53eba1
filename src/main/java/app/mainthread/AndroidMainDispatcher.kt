/*
 * Sealed base type that extends s1_2 and implements m0_2; HandlerContext instances are typed as
 * it.
 */
package app.mainthread

import rb.m0_2
import rb.s1_2

sealed class AndroidMainDispatcher : s1_2(), m0_2
