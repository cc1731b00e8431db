package org.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's EaseCubicOut: the shared instance only.
 */
public class EaseCubicOut implements IEaseFunction {

	private static final EaseCubicOut INSTANCE = new EaseCubicOut();

	public static EaseCubicOut getInstance() {
		return INSTANCE;
	}
}
