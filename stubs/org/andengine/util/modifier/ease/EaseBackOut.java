package org.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's EaseBackOut: the shared instance only.
 */
public class EaseBackOut implements IEaseFunction {

	private static final EaseBackOut INSTANCE = new EaseBackOut();

	public static EaseBackOut getInstance() {
		return INSTANCE;
	}
}
