/*
 * Callback for a chosen row with its position, value, text and type.
 */
package com.ixvator.hrms.interfaces;

public interface RowSelectionListener {

    void onRowSelected(int position, int value, String text, int type);
}
