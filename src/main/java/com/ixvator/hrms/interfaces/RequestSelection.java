package com.ixvator.hrms.interfaces;

/**
 * Callback for a row choice that also carries a request id alongside the row's position, value,
 * text and type.
 */
public interface RequestSelection {
    /**
     * requestXId is a boxed Integer, so implementers must allow for null, unlike the int
     * parameters.
     */
    void onRowSelected(int position, int value, String text, int type, Integer requestXId);

    /** The ids now selected; showConfirmationMessage is false once nothing is selected. */
    default void onCounterChange(java.util.List<Integer> listId, boolean showConfirmationMessage) {
    }

    /** The ids picked for a bulk action, or null when the selection is dropped. */
    default void onRequestSelection(java.util.List<Integer> listId) {
    }
}
