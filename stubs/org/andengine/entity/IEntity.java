package org.andengine.entity;

/**
 * Stand-in for AndEngine's entity interface: the type that entity modifiers report to. Entity is
 * its one implementation.
 */
public interface IEntity {
}
