// Stand-in for multispinnerfilter's SingleSpinnerListener (library served only by JitPack).
package com.androidbuts.multispinnerfilter;

public interface SingleSpinnerListener {
    void onItemsSelected(KeyPairBoolData selectedItem);

    void onClear();
}
