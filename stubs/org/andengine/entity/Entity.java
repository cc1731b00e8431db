package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

/**
 * Stand-in for AndEngine's Entity, with no drawing: position, colour, alpha, scale, rotation and
 * their centres, visibility, z order and children. Each update runs its entity modifiers (dropping
 * the finished ones), its update handlers and then its children, unless updates are ignored.
 */
public class Entity implements IEntity {

	private float mX;
	private float mY;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private float mScaleCenterX;
	private float mScaleCenterY;
	private float mRotationCenterX;
	private float mRotationCenterY;
	private float mSkewCenterX;
	private float mSkewCenterY;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private boolean mCullingEnabled;
	private int mZIndex;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public final void onUpdate(final float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final EntityModifier modifier : snapshot(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				unregisterEntityModifier(modifier);
			}
		}
		for (final IUpdateHandler handler : snapshot(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (final Entity child : snapshot(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	private synchronized <T> ArrayList<T> snapshot(final ArrayList<T> pList) {
		return new ArrayList<T>(pList);
	}

	/**
	 * Called by a renderer before drawing; this stand-in has none.
	 */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}

	/**
	 * Only visibility and the ignore-update flag are restored here, while AndEngine's reset also
	 * puts rotation, scale, skew and colour back and resets the entity's modifiers and children.
	 */
	public void reset() {
		mVisible = true;
		mIgnoreUpdate = false;
	}

	public synchronized void attachChild(final Entity pEntity) {
		// The child is added with no parent check, so one entity can sit in several child lists,
		// unlike AndEngine, whose attachChild throws for an entity that already has a parent and
		// otherwise sets its parent.
		mChildren.add(pEntity);
	}

	public synchronized boolean detachChild(final Entity pEntity) {
		return mChildren.remove(pEntity);
	}

	public synchronized int getChildCount() {
		return mChildren.size();
	}

	public synchronized Entity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	public synchronized void sortChildren() {
		Collections.sort(mChildren, new Comparator<Entity>() {
			@Override
			public int compare(final Entity pA, final Entity pB) {
				return Integer.compare(pA.mZIndex, pB.mZIndex);
			}
		});
	}

	public synchronized void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public synchronized void registerEntityModifier(final EntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public synchronized boolean unregisterEntityModifier(final EntityModifier pEntityModifier) {
		return mEntityModifiers.remove(pEntityModifier);
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(final float pX) {
		mX = pX;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setColor(final Color pColor) {
		setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setScale(final float pScale) {
		setScale(pScale, pScale);
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	public float getScaleCenterX() {
		return mScaleCenterX;
	}

	public float getScaleCenterY() {
		return mScaleCenterY;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	public void setSkewCenter(final float pSkewCenterX, final float pSkewCenterY) {
		mSkewCenterX = pSkewCenterX;
		mSkewCenterY = pSkewCenterY;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public boolean isIgnoreUpdate() {
		return mIgnoreUpdate;
	}

	public void setCullingEnabled(final boolean pCullingEnabled) {
		mCullingEnabled = pCullingEnabled;
	}

	public void setZIndex(final int pZIndex) {
		mZIndex = pZIndex;
	}

	public int getZIndex() {
		return mZIndex;
	}
}
