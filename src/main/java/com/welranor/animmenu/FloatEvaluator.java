/*
 * Produces a damped oscillation that starts at from and settles on to, sampled once per 60 fps
 * frame and looked up by animation fraction.
 */
package com.welranor.animmenu;

import android.animation.TypeEvaluator;

/**
 * 自定义float动画估值器
 */
public class FloatEvaluator implements TypeEvaluator {
	//自定义弹动
	private float damping = 5.0f;
	private float frequency = 30.0f;

	private float[] samples;
	private int sampleCount;

	public FloatEvaluator(long elapseTime, float from, float to) {
		// 500 ms gives 30 samples; sample 0 equals from.
		sampleCount = (int)elapseTime * 60/1000;
		float range = (to - from);
		samples = new float[sampleCount];
		for (int i = 0; i < sampleCount; i++) {
			float t = 1.0f * i / sampleCount;
			samples[i] = to - (float) (range * Math.pow(Math.E, damping * -1.0f * t) * Math.cos(frequency * t));
		}
	}

	@Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {
		return  samples[(int) ((sampleCount - 1) * fraction)];
	}
}
