package com.ixvator.hrms.generated.callback;

import android.view.View;

/**
 * Forwards every click to the shared listener with this instance's fixed source id, so one
 * listener can tell views apart.
 */
public final class OnClickListener implements android.view.View.OnClickListener {

    // callback impls
    final Listener mListener;
    // other arg holders
    final int mSourceId;

    public OnClickListener(final Listener listener, final int sourceId ) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }


    public interface Listener {

        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
