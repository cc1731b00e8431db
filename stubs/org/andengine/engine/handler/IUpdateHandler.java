package org.andengine.engine.handler;

/**
 * Stand-in for AndEngine's update handler: called on every engine tick with the seconds elapsed.
 */
public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
