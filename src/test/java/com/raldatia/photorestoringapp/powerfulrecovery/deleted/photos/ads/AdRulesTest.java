/*
 * Tests check the four block-ad managers by feeding load, failure and close events straight to
 * each manager's SdkAdListener and recording what AdDisplayManager answers. Each manager serves a
 * loaded ad once: the first request is answered true only when the ad closes, and another request
 * before that close gets false. The readiness check answers at once and then again after each
 * later load result. All answers go into one shared list that is checked in order.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads;

import static org.junit.Assert.assertEquals;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/** The block-ad managers' flags, as the ad listeners set them and AdDisplayManager reads them. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    /**
     * Callbacks append their answers here, so the list's order is the order in which answers
     * arrived.
     */
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetProcessState();
    }

    /** Not loaded: false at once; loaded: the first request waits for the close, a second gets false. */
    private void assertLoadedAdServesOnce(com.google.android.gms.ads.AdListener listener, Runnable loaded,
            Runnable closed, Consumer<BooleanCallback> show) {
        // The managers are tested one after another with the same list, so it is emptied first.
        results.clear();
        show.accept(results::add);
        loaded.run();
        // A failed load after a successful one makes the next request get false again.
        listener.onAdFailedToLoad(3);
        show.accept(results::add);
        loaded.run();
        // This request is held until the close below; the request on the next line gets false at
        // once.
        show.accept(results::add);
        show.accept(results::add);
        closed.run();
        // The four answers are: before any load, after the failed load, the second request while
        // the ad is held, and the held request answered true on close.
        assertEquals(listener.getClass().getName(), Arrays.asList(false, false, false, true), results);
    }

    @Test
    public void aLoadedBlockAdIsConsumedByOneRequest() {
        AdDisplayManager ads = AdDisplayManager.getInstance();
        ScreenBlockAdManager.SdkAdListener screen = new ScreenBlockAdManager.SdkAdListener(ScreenBlockAdManager.getInstance());
        assertLoadedAdServesOnce(screen, screen::onAdLoaded, screen::onAdClosed, ads::showScreenAd);
        ExitBlockAdManager.SdkAdListener exit = new ExitBlockAdManager.SdkAdListener(ExitBlockAdManager.getInstance());
        assertLoadedAdServesOnce(exit, exit::onAdLoaded, exit::onAdClosed, ads::showExitAd);
        BlockAdManager.SdkAdListener block = new BlockAdManager.SdkAdListener(BlockAdManager.getInstance());
        assertLoadedAdServesOnce(block, block::onAdLoaded, block::onAdClosed, ads::showBlockAd);
        InterstitialBlockAdManager.SdkAdListener interstitial = new InterstitialBlockAdManager.SdkAdListener(InterstitialBlockAdManager.getInstance());
        assertLoadedAdServesOnce(interstitial, interstitial::onAdLoaded, interstitial::onAdClosed, ads::showInterstitialBlockAd);
    }

    @Test
    public void blockListenerHearsReadinessAtOnceAndThenEachLoadResult() {
        BlockAdManager.SdkAdListener listener = new BlockAdManager.SdkAdListener(BlockAdManager.getInstance());
        // Registers a callback that at once gets false, since no ad is loaded, and then gets each
        // later load result.
        AdDisplayManager.getInstance().checkAdReady(results::add);
        listener.onAdLoaded();
        listener.onAdFailedToLoad(3);
        listener.onAdLoaded();
        AdDisplayManager.getInstance().checkAdReady(results::add);
        // A null callback must not fail and adds nothing to the list.
        AdDisplayManager.getInstance().checkAdReady(null);
        assertEquals(Arrays.asList(false, true, false, true, true), results);
    }
}
