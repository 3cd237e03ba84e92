// Stand-in for im.ene.toro3:toro Container (not served): a RecyclerView that initializes the ToroPlayer view holders
// it shows, and whenever scrolling settles plays the ones its PlayerSelector picks among those that want to play,
// pausing the rest.
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import im.ene.toro.PlayerSelector;
import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Toro's Container also saves and restores playback through instance state and window visibility
 * changes; this stub reacts only to attach, detach, idle scroll and selector changes.
 */
public class Container extends RecyclerView {
    public interface Filter {
        boolean accept(ToroPlayer player);
    }

    private final List<ToroPlayer> players = new ArrayList<>();
    private final Map<Integer, PlaybackInfo> playbackInfos = new HashMap<>();
    private final Runnable update = () -> onScrollStateChanged(SCROLL_STATE_IDLE);
    private PlayerSelector playerSelector = PlayerSelector.DEFAULT;

    public Container(Context context) { super(context); }

    public Container(Context context, AttributeSet attrs) { super(context, attrs); }

    public PlayerSelector getPlayerSelector() { return playerSelector; }

    public void setPlayerSelector(PlayerSelector playerSelector) {
        this.playerSelector = playerSelector;
        post(update);
    }

    public List<ToroPlayer> filterBy(Filter filter) {
        List<ToroPlayer> result = new ArrayList<>();
        for (ToroPlayer player : players) if (filter.accept(player)) result.add(player);
        return result;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        if (!(getChildViewHolder(child) instanceof ToroPlayer)) return;
        ToroPlayer player = (ToroPlayer) getChildViewHolder(child);
        players.add(player);
        PlaybackInfo info = playbackInfos.get(player.getPlayerOrder());
        player.initialize(this, info != null ? info : PlaybackInfo.SCRAP);
        removeCallbacks(update);
        post(update);
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        if (!(getChildViewHolder(child) instanceof ToroPlayer)) return;
        ToroPlayer player = (ToroPlayer) getChildViewHolder(child);
        if (!players.remove(player)) return;
        // This stub always keeps playback state keyed by player order, whereas Toro's Container
        // caches it only through a set CacheManager's keys.
        playbackInfos.put(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
        if (player.isPlaying()) player.pause();
        player.release();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) return;
        List<ToroPlayer> candidates = new ArrayList<>();
        for (ToroPlayer player : players) if (player.wantsToPlay()) candidates.add(player);
        candidates.sort((a, b) -> Integer.compare(a.getPlayerOrder(), b.getPlayerOrder()));
        Collection<ToroPlayer> toPlay = playerSelector.select(this, candidates);
        for (ToroPlayer player : players) {
            if (toPlay.contains(player)) {
                if (!player.isPlaying()) player.play();
            } else if (player.isPlaying()) {
                player.pause();
            }
        }
    }
}
