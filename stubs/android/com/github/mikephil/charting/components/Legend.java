// Stand-in for MPAndroidChart's Legend (library served only by JitPack).
// The row of colored boxes and names under a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
