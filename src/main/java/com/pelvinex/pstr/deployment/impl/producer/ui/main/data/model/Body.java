/*
 * Declares an empty final class with no fields or methods.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model;

public final class Body {

}
