/*
 * A do-nothing action that every caller can share, used by the Home drawer row. invoke runs the
 * empty execute and returns Unit.
 */
package com.pelvinex.pstr.main.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
	public static final NoOpAction INSTANCE = new NoOpAction();

	NoOpAction() {
		super(0);
	}

	public final void execute() {
	}

	@Override
	public Object invoke() {
		this.execute();
		return Unit.INSTANCE;
	}
}
