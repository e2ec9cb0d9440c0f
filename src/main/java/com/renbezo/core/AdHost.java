package com.renbezo.core;

import com.adlib.core.AdViewConfig;
import com.renbezo.core.listener.AdEventListener;

/**
 * What an ad holder is shown in: the placement's config and the listener told of its events.
 */
public interface AdHost {

    AdViewConfig getConfig();

    AdEventListener getListener();
}
