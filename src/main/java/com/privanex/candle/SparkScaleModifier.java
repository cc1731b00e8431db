/*
 * A scale modifier tied to one spark; when it ends, the spark goes back to the pool.
 */
package com.privanex.candle;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class SparkScaleModifier extends ScaleModifier {
     private SparkSprite spark;
     private CandleScene3 scene;

     SparkScaleModifier(SparkSprite spark, float pDuration, float pFromX, float pToX,
             float pFromY, float pToY, CandleScene3 candle) {
         super(0f, 0f, 0f, 0f, 0f);
         this.spark = spark;
         this.scene = candle;
     }

     @Override
     protected final void onModifierFinished(IEntity pItem) {
         super.onModifierFinished(pItem);
         // CandleScene3.hide runs this and the fade over the same duration, so the recycle lands
         // just as the spark has faded out.
         spark.recycleToPool();
     }
 }
