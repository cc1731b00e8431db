/*
 * A spark's fade modifier, built with zeros and given its 1 to 0 fade over spark.duration by
 * CandleScene3.hide through reset.
 */
package com.privanex.candle;

import org.andengine.entity.modifier.AlphaModifier;

final class SparkAlphaModifier extends AlphaModifier {
    private SparkSprite spark;
    private CandleScene3 scene;

    SparkAlphaModifier(SparkSprite spark, float pDuration, float pFromAlpha, float pToAlpha, CandleScene3 candle) {
        super(0f, 0f, 0f);
        this.spark = spark;
        this.scene = candle;
    }
}
