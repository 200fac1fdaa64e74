// Stand-in for Google's Mobile Ads SDK, which no registry here serves: a plain view that fills the
// banner's slot in the layout. It shows no ad, makes no network call and runs nothing in the
// background, so loading, pausing, resuming and destroying have nothing to do.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
