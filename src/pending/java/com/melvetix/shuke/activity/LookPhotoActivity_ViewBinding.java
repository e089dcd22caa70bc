/*
 * Binds LookPhotoActivity's four annotated fields under the given source view, by default the
 * window's decor view. It attaches debouncing listeners to img_right and rl_back that call
 * target.onClick. unbind nulls the fields, detaches both listeners, and throws if called a second
 * time.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.shuke.R;

public class LookPhotoActivity_ViewBinding implements Unbinder {
  private LookPhotoActivity target;

  private View imgRightView;
  private View rlBackView;

  public LookPhotoActivity_ViewBinding(LookPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookPhotoActivity_ViewBinding(final LookPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    // img_right is both a field and a click source, so the found view is cast, stored and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
    target.img_right = Utils.castView(view, R.id.img_right, "field 'img_right'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    // rl_back is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw at the check above.
    this.target = null;

    target.img_photo = null;
    target.rl_toolbar = null;
    target.img_right = null;
    target.img_left = null;

    imgRightView.setOnClickListener(null);
    imgRightView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
