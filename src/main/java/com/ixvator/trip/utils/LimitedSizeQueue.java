/*
 * Keeps a list capped at maxSize by dropping the front element after each add; with size 3 holding
 * a,b,c, adding d leaves b,c,d.
 */
package com.ixvator.trip.utils;

import java.util.ArrayList;

public class LimitedSizeQueue<K> extends ArrayList<K> {

    private int maxSize;

    public LimitedSizeQueue(int size) {
        this.maxSize = size;
    }

    public boolean add(K k) {
        boolean r = super.add(k);
        if (size() > maxSize) {
            remove(0);
        }
        return r;
    }

    public K getYoungest() {
        return get(size() - 1);
    }

    public K getOldest() {
        return get(0);
    }

}
