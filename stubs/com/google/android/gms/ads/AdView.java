// Stand-in for Google's Mobile Ads SDK, which no registry here serves: a plain view that fills the
// banner's slot in the layout. It shows no ad and makes no network call.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the request; nothing is fetched. */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    /** Nothing runs in the background, so there is nothing to pause. */
    public void pause() {
    }

    /** Nothing was paused, so there is nothing to resume. */
    public void resume() {
    }

    /** Drops the kept request. */
    public void destroy() {
        request = null;
    }
}
