// Stand-in for multispinnerfilter's MultiSpinnerListener (library served only by JitPack).
// Gets the whole item list after a pick; each item says whether it is selected.
package com.androidbuts.multispinnerfilter;

import java.util.List;

public interface MultiSpinnerListener {
    void onItemsSelected(List<KeyPairBoolData> items);
}
