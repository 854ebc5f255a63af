package com.ixvator.hrms.generated.callback;

/**
 * Forwards every checked-state change to the shared listener with this instance's fixed source id.
 */
public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final Listener mListener;
    final int mSourceId;

    public OnCheckedChangeListener(final Listener listener, final int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {

        void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
