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
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetProcessState();
    }

    /** Not loaded: false at once; loaded: the first request waits for the close, a second gets false. */
    private void assertLoadedAdServesOnce(com.google.android.gms.ads.AdListener listener, Runnable loaded,
            Runnable closed, Consumer<BooleanCallback> show) {
        results.clear();
        show.accept(results::add);
        loaded.run();
        listener.onAdFailedToLoad(3);
        show.accept(results::add);
        loaded.run();
        show.accept(results::add);
        show.accept(results::add);
        closed.run();
        assertEquals(listener.getClass().getSimpleName(), Arrays.asList(false, false, false, true), results);
    }

    @Test
    public void aLoadedBlockAdIsConsumedByOneRequest() {
        AdDisplayManager ads = AdDisplayManager.getInstance();
        ScreenBlockAdManager_1 screen = new ScreenBlockAdManager_1(ScreenBlockAdManager.getInstance());
        assertLoadedAdServesOnce(screen, screen::a, screen::d, ads::showScreenAd);
        ExitBlockAdManager_1 exit = new ExitBlockAdManager_1(ExitBlockAdManager.getInstance());
        assertLoadedAdServesOnce(exit, exit::a, exit::d, ads::showExitAd);
        BlockAdManager_1 block = new BlockAdManager_1(BlockAdManager.getInstance());
        assertLoadedAdServesOnce(block, block::a, block::d, ads::showBlockAd);
        InterstitialBlockAdManager_1 interstitial = new InterstitialBlockAdManager_1(InterstitialBlockAdManager.getInstance());
        assertLoadedAdServesOnce(interstitial, interstitial::a, interstitial::d, ads::showInterstitialBlockAd);
    }

    @Test
    public void blockListenerHearsReadinessAtOnceAndThenEachLoadResult() {
        BlockAdManager_1 listener = new BlockAdManager_1(BlockAdManager.getInstance());
        AdDisplayManager.getInstance().checkAdReady(results::add);
        listener.a();
        listener.onAdFailedToLoad(3);
        listener.a();
        AdDisplayManager.getInstance().checkAdReady(results::add);
        AdDisplayManager.getInstance().checkAdReady(null);
        assertEquals(Arrays.asList(false, true, false, true, true), results);
    }
}
