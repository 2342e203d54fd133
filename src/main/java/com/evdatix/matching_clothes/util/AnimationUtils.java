/*
 * Builds ready-configured Android view animations and a frame animation, so callers get each from
 * one call instead of setting every property. Every method is static, holds no state, and returns
 * a new object that the caller must still attach to a view and start.
 */
package com.evdatix.matching_clothes.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimationUtils {

    /**
     * @param duration    执行一次动画需要多久的时间
     * @param fromDegrees 从哪个角度开始执行
     * @param toDegrees   旋转到哪个角度停止
     * @param fillAfter   是否在动画结束时，让 View 保持在动画结束时的状态
     * @param repeatCount 动画重复执行的次数
     */
    public static RotateAnimation initRotateAnimation(long duration, int fromDegrees, int toDegrees, boolean fillAfter, int repeatCount) {
        // Pivot values of 0.5 relative to self put the rotation center in the middle of the view,
        // so it spins in place rather than around its top-left corner.
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // A linear interpolator keeps the angular speed constant, so with RESTART there is no
        // slowdown at the seam between repeats.
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(duration);
        rotateAnimation.setFillAfter(fillAfter);
        // Android treats Animation.INFINITE (-1) as endless, while a count of 2 plays the rotation
        // three times in total.
        rotateAnimation.setRepeatCount(repeatCount);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        return rotateAnimation;
    }

    /**
     * 初始化旋转动画
     *
     * @param clockwise   动画是否为顺时针旋转
     * @param duration    执行一次动画需要多久的时间
     * @param fillAfter   是否在动画结束时，让 View 保持在动画结束时的状态
     * @param repeatCount 动画重复执行的次数
     * @return Animation
     */
    public static RotateAnimation initRotateAnimation(boolean clockwise, long duration, boolean fillAfter, int repeatCount) {
        // The sign of the end angle sets the direction: 0 to 360 turns clockwise and 0 to -360
        // turns counterclockwise, each making one full turn per duration.
        RotateAnimation rotateAnimation = new RotateAnimation(0, clockwise ? 360 : -360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(duration);
        rotateAnimation.setFillAfter(fillAfter);
        rotateAnimation.setRepeatCount(repeatCount);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        return rotateAnimation;
    }

    /**
     * @param mContext    上下文
     * @param drawableIds 动画资源的数组
     * @param duration    每帧动画的播放时间
     * @param isOneShot   动画是否只执行一次
     */
    public static AnimationDrawable initAnimationDrawable(Context mContext, int[] drawableIds,
                                                          int duration, boolean isOneShot) {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        // Every frame gets the same duration, so three ids at 100 ms give a 300 ms cycle, and an
        // empty array yields a drawable with no frames.
        for (int drawableId : drawableIds) {
            animationDrawable.addFrame(mContext.getResources().getDrawable(drawableId), duration);
        }
        animationDrawable.setOneShot(isOneShot);
        return animationDrawable;
    }


    public static Animation initAlphaAnimtion(Context context, float starterAlpha,
                                              float endAlpha, long duration) {
        Animation animation = new AlphaAnimation(starterAlpha, endAlpha);
        animation.setDuration(duration);
        return animation;
    }

}
