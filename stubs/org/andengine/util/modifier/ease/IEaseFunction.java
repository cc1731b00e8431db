package org.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's ease function type; nothing here eases yet.
 */
public interface IEaseFunction {
}
