// Stand-in for the Tillusory beauty panel (not served): an empty, see-through layer that takes no touches.
package cn.tillusory.tiui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cn.tillusory.sdk.TiSDKManager;

public class TiPanelLayout extends FrameLayout {

    public TiPanelLayout(Context context) {
        super(context);
    }

    public View init(TiSDKManager manager) {
        return this;
    }
}
