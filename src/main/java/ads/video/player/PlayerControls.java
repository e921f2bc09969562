package ads.video.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.ImageButton;

/**
 * The sound control of a video ad: a button that mutes and unmutes the player; muted holds
 * whether it is muted.
 */
public final class PlayerControls {
    public PlayerController player;
    public ImageButton button;
    public boolean muted = false;

    public PlayerControls(Context context, PlayerController player) {
        this.player = player;
        ShapeDrawable icon = new ShapeDrawable(new OvalShape());
        icon.getPaint().setColor(Color.WHITE);
        // 48 is in pixels, as setIntrinsicWidth takes it, so the icon's on-screen size varies with
        // display density.
        icon.setIntrinsicWidth(48);
        icon.setIntrinsicHeight(48);
        button = new ImageButton(context);
        button.setImageDrawable(icon);
        button.setBackground(null);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the mute flag and applies it to the player at once.
                setAdVisible(!muted, true);
            }
        });
    }

    /** Mutes or unmutes; with apply the player's volume follows at once. */
    public void setAdVisible(boolean muted, boolean apply) {
        // With apply false the player keeps its current volume, and only the flag and the button's
        // activated look change.
        this.muted = muted;
        button.setActivated(muted);
        if (apply) {
            // Volume is all or nothing: 0 when muted, 1 otherwise.
            player.setVolume(muted ? 0f : 1f);
        }
    }

    public ImageButton getMuteButton() {
        return button;
    }
}
