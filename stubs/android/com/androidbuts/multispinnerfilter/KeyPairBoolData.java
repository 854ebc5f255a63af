// Stand-in for multispinnerfilter's KeyPairBoolData (com.github.pratikbutani:MultiSelectSpinner is
// served only by JitPack). One pickable item: an id, a name and whether it is selected.
package com.androidbuts.multispinnerfilter;

public class KeyPairBoolData {
    private long id;
    private String name;
    private boolean selected;

    public KeyPairBoolData(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    @Override
    public String toString() { return name == null ? "" : name; }
}
