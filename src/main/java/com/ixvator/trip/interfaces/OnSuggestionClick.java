/*
 * Single-method callback that hands one address string to its implementer.
 */
package com.ixvator.trip.interfaces;

public interface OnSuggestionClick {
    void onClick(String address);
}
