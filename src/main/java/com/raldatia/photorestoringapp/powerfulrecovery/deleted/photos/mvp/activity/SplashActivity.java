/*
 * Runs the launch screen: initData requests an interstitial, starts a timer that decides when to
 * leave, and plays a staged entry animation. Three flags shared by the timer and the ad callbacks
 * decide the outcome. A loaded ad is shown once 3 s have passed; a failed ad, or 8 s with no
 * answer, opens the next screen; closing the ad opens it after 100 ms. Each of these paths, like a
 * click on this listener, goes through openMain, which finishes the splash so Back does not return
 * to it.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.app.ui.databinding.SplashBinding;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.RecoveryApplication;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.ActivityNavigator;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.InterstitialAdManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.InterstitialBlockAdManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base.BaseActivity;

public class SplashActivity extends BaseActivity<SplashBinding> implements View.OnClickListener {
    /**
     * Set when the 3 s wait ends; until then the ad callbacks only record their result and leave
     * the decision to the timer.
     */
    private boolean delayPassed = false;
    /**
     * adLoaded and adFailed are written only by the ad callbacks and read by the timer, so
     * whichever side runs second makes the decision.
     */
    private boolean adLoaded = false;
    private boolean adFailed = false;
    /**
     * Runs the 3 s and 8 s timers; onDestroy removes them, so a splash left with Back opens nothing.
     */
    private final Handler timerHandler = new Handler();

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadAd();
        startAdTimer();
        startEntryAnimation();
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
        return R.layout.activity_splash;
    }

    @Override
    protected void readIntent() {
    }

    @Override
    protected void initViews() {
    }

    /**
     * Supplies empty bodies for every callback except onAnimationEnd, so each step of the entry
     * chain only states what follows it.
     */
    private abstract class BaseAnimatorListener implements Animator.AnimatorListener {

        public BaseAnimatorListener() {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }
    }

    /**
     * Makes the view visible, then over 800 ms moves it up from 100 px below its laid-out position
     * while fading it from transparent to opaque; the optional listener hears when both finish.
     */
    private void animateIn(View view, BaseAnimatorListener listener) {
        view.setVisibility(View.VISIBLE);

        ObjectAnimator yAnim = ObjectAnimator.ofFloat(view, "translationY", 100, 0);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0, 1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(yAnim, alphaAnim);
        if (listener != null) {
            animatorSet.addListener(listener);
        }

        animatorSet.setDuration(800);
        animatorSet.start();
    }

    private void startAdTimer() {
        // after 3s show the ad if it has loaded, otherwise wait up to 5s more
        timerHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                delayPassed = true;

                if (adLoaded) {
                    // Reached when the ad loaded during the first 3 s; closing it later leads to
                    // openMain through onAdClosed.
                    InterstitialAdManager.getInstance().showAd();
                } else if (adFailed) {
                    openMain();
                } else {
                    // Neither callback has arrived yet; with delayPassed now true, a load or
                    // failure within the next 5 s is acted on by the callback itself.
                    timerHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!adLoaded && !adFailed) {
                                // Clearing delayPassed before leaving makes a load or failure that
                                // arrives after the 8 s mark do nothing, so the ad is not shown
                                // and openMain does not run twice.
                                delayPassed = false;
                                openMain();
                            }
                        }
                    }, 5000);
                }
            }
        }, 3000);
    }

    private void startEntryAnimation() {
        // Starts 500 ms after creation and chains logo, app name and tip text, each waiting for
        // the previous one to end; the progress wheel appears after the tip.
        binding.logoImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateIn(binding.logoImage, new BaseAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animateIn(binding.appNameText, new BaseAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                animateIn(binding.appTipText, new BaseAnimatorListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        binding.progressWheel.setVisibility(View.VISIBLE);
                                    }
                                });
                                // Runs when the app name finishes, alongside the tip animation
                                // rather than after it.
                                InterstitialBlockAdManager.getInstance().reset();
                            }
                        });
                    }
                });
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        openMain();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerHandler.removeCallbacksAndMessages(null);
    }

    private void openMain() {
        RecoveryApplication.getInstance().resetStopTime();

        binding.progressWheel.setVisibility(View.INVISIBLE);
        // Finishing right after opening the help screen removes the splash from the back stack.
        ActivityNavigator.openHelp(this, false);
        finish();
    }

    private void loadAd() {
        InterstitialAdManager.getInstance().setCallback(new InterstitialAdManager.InterstitialListener() {
            @Override
            public void onAdLoaded() {
                adLoaded = true;
                // Before the 3 s mark the ad is only marked loaded, and the timer shows it.
                if (delayPassed) {
                    InterstitialAdManager.getInstance().showAd();
                }
            }

            @Override
            public void onAdClosed() {
                binding.progressWheel.setVisibility(View.INVISIBLE);
                // Posted on a new Handler rather than timerHandler, so onDestroy does not cancel
                // it.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                openMain();
                            }
                        },
                        100);
            }

            @Override
            public void onAdFailed() {
                adFailed = true;
                // Before the 3 s mark the failure is only recorded, and the timer opens the next
                // screen.
                if (delayPassed) {
                    openMain();
                }
            }
        });
    }
}
