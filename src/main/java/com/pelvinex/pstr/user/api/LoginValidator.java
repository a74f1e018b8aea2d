package com.pelvinex.pstr.user.api;

/**
 * A single yes or no check that is registered and removed through UserSessionApi.
 */
public interface LoginValidator {
    boolean validate();
}
