/*
 * One suspending true-or-false check, so callers must await it from a coroutine or another suspend
 * function.
 */
package app.root.api

interface RootChecker {
    suspend fun isRooted(): Boolean
}
