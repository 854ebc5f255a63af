// Stand-in for MPAndroidChart's IndexAxisValueFormatter (library served only by JitPack).
// Labels x = 0, 1, 2, ... with the given texts; values that are no index get no label.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = values == null ? new ArrayList<String>() : new ArrayList<>(values);
    }

    public String[] getValues() { return values.toArray(new String[0]); }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= values.size() || Math.abs(value - index) > 0.01f) return "";
        String v = values.get(index);
        return v == null ? "" : v;
    }
}
