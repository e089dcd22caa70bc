// Stand-in for NewbieGuide com.app.hubert.guide (not served): shows the pages one by one as a dimmed
// overlay with holes over the highlighted views; a tap moves on. A label is shown only showCounts
// times (counted in SharedPreferences "NewbieGuide") unless alwaysShow.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.ArrayList;
import java.util.List;

public class Controller {

    private final Builder builder;
    private final SharedPreferences prefs;
    private FrameLayout current;
    private int index = -1;

    Controller(Builder builder) {
        this.builder = builder;
        prefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    public void show() {
        if (!builder.alwaysShow && prefs.getInt(builder.label, 0) >= builder.showCounts) {
            return;
        }
        final ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        decor.post(() -> {
            prefs.edit().putInt(builder.label, prefs.getInt(builder.label, 0) + 1).apply();
            showPage(0);
        });
    }

    public void showPage(int position) {
        remove();
        if (position < 0 || position >= builder.guidePages.size()) {
            return;
        }
        index = position;
        Activity activity = builder.activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        GuidePage page = builder.guidePages.get(position);
        List<RectF> holes = new ArrayList<>();
        GuideLayout layout = new GuideLayout(activity, holes);
        int[] decorPos = new int[2];
        decor.getLocationInWindow(decorPos);
        for (int i = 0; i < page.getHighLights().size(); i++) {
            View view = page.getHighLights().get(i);
            if (view == null) continue;
            int[] pos = new int[2];
            view.getLocationInWindow(pos);
            Rect rect = new Rect(pos[0] - decorPos[0], pos[1] - decorPos[1], 0, 0);
            rect.right = rect.left + view.getWidth();
            rect.bottom = rect.top + view.getHeight();
            holes.add(new RectF(rect));
            RelativeGuide guide = page.getRelativeGuides().get(i);
            if (guide != null) {
                View guideView = LayoutInflater.from(activity).inflate(guide.layout, layout, false);
                layout.addView(guideView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                guideView.post(() -> place(guideView, rect, guide, layout));
                if (page.getOnLayoutInflatedListener() != null) {
                    page.getOnLayoutInflatedListener().onLayoutInflated(guideView, this);
                }
            }
        }
        layout.setOnClickListener(v -> showPage(index + 1));
        decor.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        current = layout;
    }

    private static void place(View guideView, Rect rect, RelativeGuide guide, View parent) {
        int w = guideView.getWidth(), h = guideView.getHeight();
        int x = rect.centerX() - w / 2, y = rect.centerY() - h / 2;
        switch (guide.gravity) {
            case Gravity.TOP: y = rect.top - guide.padding - h; break;
            case Gravity.BOTTOM: y = rect.bottom + guide.padding; break;
            case Gravity.LEFT: case Gravity.START: x = rect.left - guide.padding - w; break;
            case Gravity.RIGHT: case Gravity.END: x = rect.right + guide.padding; break;
            default: break;
        }
        guideView.setX(Math.max(0, Math.min(x, parent.getWidth() - w)));
        guideView.setY(Math.max(0, Math.min(y, parent.getHeight() - h)));
    }

    public void remove() {
        if (current != null && current.getParent() != null) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    private static class GuideLayout extends FrameLayout {
        private final List<RectF> holes;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, List<RectF> holes) {
            super(context);
            this.holes = holes;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xb2000000);
            for (RectF hole : holes) {
                canvas.drawRect(hole, clear);
            }
        }
    }
}
