/*
 * A closed set of 36 singleton error values, each wrapping one integer code; because the class is
 * sealed, a when over ErrorCode can cover every case without an else branch.
 */
package app.util

/**
 * All code values are distinct, so each object and its integer match one to one, and comparing the
 * objects by identity gives the same result as comparing their codes.
 */
sealed class ErrorCode(val code: Int) {
    /**
     * Each entry is an object, so every reference to it is the same single instance.
     */
    object ErrorCode30015 : ErrorCode(30015)
    object ErrorCode401 : ErrorCode(401)
    object ErrorCode190024 : ErrorCode(190024)
    object ErrorCode20029 : ErrorCode(20029)
    object ErrorCode230000 : ErrorCode(230000)
    object ErrorCode30008 : ErrorCode(30008)
    object ErrorCode20030 : ErrorCode(20030)
    object ErrorCode10091 : ErrorCode(10091)
    object ErrorCode10092 : ErrorCode(10092)
    object ErrorCode10093 : ErrorCode(10093)
    object ErrorCode80001 : ErrorCode(80001)
    object ErrorCode80006 : ErrorCode(80006)
    object ErrorCode30009 : ErrorCode(30009)
    object ErrorCode20017 : ErrorCode(20017)
    object ErrorCode20043 : ErrorCode(20043)
    object ErrorCode20041 : ErrorCode(20041)
    object ErrorCode20042 : ErrorCode(20042)
    object ErrorCode100003 : ErrorCode(100003)
    object ErrorCode100005 : ErrorCode(100005)
    object ErrorCode100002 : ErrorCode(100002)
    object ErrorCode120002 : ErrorCode(120002)
    object ErrorCode120004 : ErrorCode(120004)
    object ErrorCode120005 : ErrorCode(120005)
    object ErrorCode120008 : ErrorCode(120008)
    object ErrorCode140005 : ErrorCode(140005)
    object ErrorCode140004 : ErrorCode(140004)
    object ErrorCode30007 : ErrorCode(30007)
    object ErrorCode30012 : ErrorCode(30012)
    object ErrorCode20002 : ErrorCode(20002)
    object ErrorCode20005 : ErrorCode(20005)
    object ErrorCode20004 : ErrorCode(20004)
    object ErrorCode20007 : ErrorCode(20007)
    object ErrorCode30006 : ErrorCode(30006)
    object ErrorCode30010 : ErrorCode(30010)
    object ErrorCode40015 : ErrorCode(40015)
    object ErrorCode30011 : ErrorCode(30011)
}
