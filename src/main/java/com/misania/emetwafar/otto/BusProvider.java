package com.misania.emetwafar.otto;

import com.squareup.otto.Bus;

/**
 * The one event bus of the app. Otto's default bus only accepts calls on the main thread.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
