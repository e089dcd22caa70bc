// Stand-in for ParallaxBackLayout com.github.anzewei.parallaxbacklayout (not served): custom
// drawing of the page while it is dragged.
package com.github.anzewei.parallaxbacklayout.transform;

import android.graphics.Canvas;
import android.view.View;

import com.github.anzewei.parallaxbacklayout.widget.ParallaxBackLayout;

public interface ITransform {
    void transform(Canvas canvas, ParallaxBackLayout parallaxBackLayout, View child);
}
