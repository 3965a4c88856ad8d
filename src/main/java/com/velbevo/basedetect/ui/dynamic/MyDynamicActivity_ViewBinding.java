/*
 * Looks up the activity's four view fields by id in a root view and assigns them, then sets them
 * back to null in unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup throws if its id is missing from the inflated layout or the view has a different
 * type, so the layout and these ids must match. unbind may run only once per instance.
 */
package com.velbevo.basedetect.ui.dynamic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class MyDynamicActivity_ViewBinding implements Unbinder {
    private MyDynamicActivity target;

    public MyDynamicActivity_ViewBinding(MyDynamicActivity target) {
        // The decor view holds the whole window content, so the layout must already be inflated
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyDynamicActivity_ViewBinding(MyDynamicActivity target, View source) {
        this.target = target;

        // The quoted field name is only used in the error message when the lookup fails.
        target.video_play_video = Utils.findRequiredViewAsType(source, R.id.video_play_video, "field 'video_play_video'", FrameLayout.class);

        target.fclq_vidio_back = Utils.findRequiredViewAsType(source, R.id.fclq_vidio_back, "field 'fclq_vidio_back'", ImageView.class);
        target.fclq_right_lin = Utils.findRequiredViewAsType(source, R.id.fclq_right_lin, "field 'fclq_right_lin'", LinearLayout.class);

        target.my_player_lin = Utils.findRequiredViewAsType(source, R.id.my_player_lin, "field 'my_player_lin'",LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyDynamicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind call fails the null check above.
        this.target = null;

        // Nulling the fields drops the activity's references to the views so they can be
        // collected.
        target.video_play_video = null;

        target.fclq_vidio_back = null;
        target.fclq_right_lin = null;

        target.my_player_lin = null;
    }
}
