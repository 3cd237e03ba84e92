// Stand-in for im.ene.toro3:toro ToroUtil (not served).
package im.ene.toro;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

public final class ToroUtil {
    private ToroUtil() {}

    // The visible share (0..1) of the player's view on screen.
    public static float visibleAreaOffset(ToroPlayer player, ViewParent parent) {
        View playerView = player.getPlayerView();
        Rect drawRect = new Rect();
        playerView.getDrawingRect(drawRect);
        int drawArea = drawRect.width() * drawRect.height();
        Rect playerRect = new Rect();
        boolean visible = playerView.getGlobalVisibleRect(playerRect, new Point());
        return visible && drawArea > 0 ? playerRect.width() * playerRect.height() / (float) drawArea : 0f;
    }
}
