// Stand-in for im.ene.toro3:toro PlayerSelector (not served): picks which of the candidate players play.
package im.ene.toro;

import im.ene.toro.widget.Container;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Toro's PlayerSelector also offers a NONE selector that plays nothing; only the two default
 * orders exist here.
 */
public interface PlayerSelector {
    Collection<ToroPlayer> select(Container container, List<ToroPlayer> items);

    PlayerSelector reverse();

    // The first candidate plays.
    PlayerSelector DEFAULT = new PlayerSelector() {
        @Override public Collection<ToroPlayer> select(Container container, List<ToroPlayer> items) {
            return items.isEmpty() ? Collections.<ToroPlayer>emptyList() : Collections.singletonList(items.get(0));
        }
        @Override public PlayerSelector reverse() { return DEFAULT_REVERSE; }
    };

    // The last candidate plays.
    PlayerSelector DEFAULT_REVERSE = new PlayerSelector() {
        @Override public Collection<ToroPlayer> select(Container container, List<ToroPlayer> items) {
            return items.isEmpty() ? Collections.<ToroPlayer>emptyList() : Collections.singletonList(items.get(items.size() - 1));
        }
        @Override public PlayerSelector reverse() { return DEFAULT; }
    };
}
