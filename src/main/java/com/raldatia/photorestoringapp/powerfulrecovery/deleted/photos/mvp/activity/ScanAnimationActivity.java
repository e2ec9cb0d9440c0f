/*
 * Plays a one-second scanning animation and then hands off to the scan result. The first
 * window-focus gain starts two looping animations: the reading-glass image moves around a small
 * circle, and a ripple scales up while fading out. The same focus gain posts a timer that cancels
 * them all, opens the scan result and finishes the activity. The animators are fields so that
 * stopAnimations can reach them; the BaseActivity hooks are left empty.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import com.app.ui.databinding.ScanWidgetBinding;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.ActivityNavigator;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.Logger;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base.BaseActivity;

public class ScanAnimationActivity
        extends BaseActivity<ScanWidgetBinding> {
    /**
     * Guards against focus being regained, for example after a dialog, which would otherwise
     * restart the animations and post a second timer.
     */
    private boolean animationStarted = false;
    private ValueAnimator pathAnimator;
    private AnimatorSet animatorSet;
    private ObjectAnimator scaleXAnimator;
    private ObjectAnimator scaleYAnimator;
    private ObjectAnimator alphaAnimator;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_animation;
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !animationStarted) {
            animationStarted = true;
            startAnimations();
            // The animations and the 1 s timer start on the first focus gain only, so the scan
            // result opens once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopAnimations();
                    ActivityNavigator.openScanResult(ScanAnimationActivity.this, true);
                    finish();
                }
            }, 1000);
        }

    }

    /**
     * Reads the glass image's laid-out bounds, so it has to run after layout; the focus callback
     * calls it at that point.
     */
    private void startAnimations() {
        int left = binding.readingGlassImage.getLeft();
        int top = binding.readingGlassImage.getTop();
        int right = binding.readingGlassImage.getRight();
        int bottom = binding.readingGlassImage.getBottom();
        int width = binding.readingGlassImage.getLayoutParams().width;
        int height = binding.readingGlassImage.getLayoutParams().height;
        // With r at half the measured width minus 15, the rect below spans the measured width
        // minus 2r, which is 30 px for an even width, so the glass orbits on a 15 px radius.
        int r = (right - left) / 2 - 15;

        // Circular path the reading glass moves along
        RectF rectF = new RectF(left - width / 2 + r, top - height / 2 + r, right - width / 2 - r, bottom - height / 2 - r);
        // Example: bounds 100, 200, 300, 400 with a 200 by 200 layout size give r = 85 and a rect
        // from (85, 185) to (115, 215). That is a circle of radius 15 centred at (100, 200), and
        // since setX and setY place the view's left and top, the image circles its laid-out
        // position.
        final Path path = new Path();
        // Sweeps 359 degrees; the PathMeasure below is built with forceClosed true, which bridges
        // the last degree.
        path.arcTo(rectF, 0f, 359f);


        pathAnimator = ValueAnimator.ofFloat(0, 1f);
        // One revolution takes 3 s, but the timer ends the screen after 1 s, so about a third of
        // the circle is travelled.
        pathAnimator.setDuration(3000);
        pathAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pathAnimator.setInterpolator(new LinearInterpolator());
        pathAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            float[] position = new float[2];

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // A new PathMeasure is built on each frame, and the fraction from 0 to 1 is scaled
                // to a distance along the closed path.
                PathMeasure mPathMeasure = new PathMeasure(path, true);
                // Only the position is needed, so null is passed for the tangent.
                mPathMeasure.getPosTan(mPathMeasure.getLength() * fraction, position, null);
                binding.readingGlassImage.setX(position[0]);
                binding.readingGlassImage.setY(position[1]);
            }
        });
        pathAnimator.start();

        scaleXAnimator = ObjectAnimator.ofFloat(binding.rippleLayout, "scaleX", 1, 1.8f);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator = ObjectAnimator.ofFloat(binding.rippleLayout, "scaleY", 1, 1.8f);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator = ObjectAnimator.ofFloat(binding.rippleLayout, "alpha", 1, 0);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet = new AnimatorSet();
        // The set's duration applies to each child, so every ripple cycle lasts 1 s; the children
        // keep repeating because of their INFINITE repeat counts.
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
        animatorSet.start();
    }

    private void stopAnimations() {
        // Cancels every animator and logs any exception, so a failure here does not stop the
        // hand-off that follows in the timer.
        try {
            pathAnimator.cancel();
            animatorSet.cancel();
            scaleXAnimator.cancel();
            scaleYAnimator.cancel();
            alphaAnimator.cancel();
        } catch (Exception e) {
            Logger.logError(Log.getStackTraceString(e));
        }
    }
}
