// Stand-in for zhf auxiliaryjar NoUnderLine (not served): receives taps on a clickable part of a text.
package com.zhf.auxiliaryjar.NoUnderLine;

public interface I_ClickableSpan {
    void OnSpanClick(PairEntity pairEntity);
}
