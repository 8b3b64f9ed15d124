package com.tornerel.ads.core.api.stream;

import java.util.ArrayList;
import java.util.List;

/**
 * Where ads go in a stream: fixed positions, then every repeatInterval items (0 = no repeat).
 */
public class ClientPosition {
    public final List<Integer> fixedPositions = new ArrayList<>();
    public int repeatInterval;

    public static ClientPosition clone(ClientPosition position) {
        ClientPosition copy = new ClientPosition();
        copy.fixedPositions.addAll(position.fixedPositions);
        copy.repeatInterval = position.repeatInterval;
        return copy;
    }
}
