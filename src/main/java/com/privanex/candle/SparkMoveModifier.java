/*
 * A move modifier tied to one spark, which returns the spark to its pool when the move ends.
 */
package com.privanex.candle;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

final class SparkMoveModifier extends MoveModifier {
     private SparkSprite spark;
     private CandleScene3 scene;

     SparkMoveModifier(SparkSprite spark, float pDuration, float pFromX, float pToX,
             float pFromY, float pToY, CandleScene3 candle) {
         super(0f, 0f, 0f, 0f, 0f);
         this.spark = spark;
         this.scene = candle;
     }

     @Override
     protected final void onModifierFinished(IEntity pItem) {
         super.onModifierFinished(pItem);
         // The base handling runs first; then recycleToPool hides the spark and hands it back to
         // scene.sparkPool.
         spark.recycleToPool();
     }
 }
