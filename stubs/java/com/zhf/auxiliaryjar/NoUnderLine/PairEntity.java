// Stand-in for zhf auxiliaryjar NoUnderLine (not served): a clickable part of a text and the key
// handed back when it is tapped.
package com.zhf.auxiliaryjar.NoUnderLine;

public class PairEntity {

    private final String text;
    private final String key;

    public PairEntity(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public String getText() {
        return text;
    }

    public String getKey() {
        return key;
    }
}
