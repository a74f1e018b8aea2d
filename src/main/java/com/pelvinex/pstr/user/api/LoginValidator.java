/*
 * Abstract callback with one method that returns a boolean when a session times out.
 */
package com.pelvinex.pstr.user.api;

public abstract class LoginValidator {
    public abstract boolean onSessionTimeout();
}
