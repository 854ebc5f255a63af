package com.ixvator.hrms.generated.callback;

/**
 * Forwards every long click to the shared listener with this instance's fixed source id and
 * returns what the listener returns (true when it consumed the long click).
 */
public final class OnLongClickListener implements android.view.View.OnLongClickListener {

    final Listener mListener;
    final int mSourceId;

    public OnLongClickListener(final Listener listener, final int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        return mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
    }

    public interface Listener {

        boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0);
    }
}
