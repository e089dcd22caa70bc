/*
 * Configures PictureSelector for single selection and loads its images through Glide. Both public
 * entry points build the same selection model, with the fragment taking precedence over the
 * activity as the receiver of the result. Only the crop entry adds square cropping before
 * starting. GlideEngine is the one image loader the library calls for grids, folders, GIFs and
 * previews.
 */
package com.dalvano.nest_tree.common.utils.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * Opens PictureSelector to take one photo or to pick one from the gallery; the result comes back
 * to the caller's onActivityResult under {@code requestCode}
 * ({@code PictureSelector.obtainMultipleResult(data)}).
 */
public final class PictureSelectorUtils {

    private PictureSelectorUtils() {
    }

    /**
     * @param fragment  the fragment that receives the result instead of the activity, or null
     * @param mimeType  PictureConfig / PictureMimeType kind (1 = images)
     * @param selected  media shown as already chosen, or null
     * @param camera    true: take a photo, false: pick from the gallery
     */
    public static void openCameraOrGallery(Activity activity, Fragment fragment, int requestCode, int mimeType,
                                           List<LocalMedia> selected, boolean camera) {
        // Starts the selector at once. The picked media arrive later through onActivityResult, not
        // as a return value.
        model(activity, fragment, mimeType, selected, camera).forResult(requestCode);
    }

    /**
     * Like {@link #openCameraOrGallery} but the chosen picture is cropped to a square first
     * (for the avatar).
     */
    public static void openCropPicker(Activity activity, Fragment fragment, int requestCode, int mimeType,
                                      List<LocalMedia> selected, boolean camera) {
        // The crop settings are added to the common model before forResult, because forResult is
        // the call that launches the screen.
        model(activity, fragment, mimeType, selected, camera)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .forResult(requestCode);
    }

    private static PictureSelectionModel model(Activity activity, Fragment fragment, int mimeType,
                                               List<LocalMedia> selected, boolean camera) {
        // A non-null fragment wins, so its onActivityResult gets the result even when an activity
        // is passed too.
        PictureSelector selector = fragment != null ? PictureSelector.create(fragment) : PictureSelector.create(activity);
        PictureSelectionModel model = camera ? selector.openCamera(mimeType) : selector.openGallery(mimeType);
        // Single mode with a maximum of one means the first pick completes the choice.
        // isCamera(!camera) offers a camera entry inside the gallery grid and leaves it out when
        // the camera is opened directly.
        model.imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(!camera);
        // Without preselected media, the selector opens with nothing marked.
        if (selected != null) {
            model.selectionData(selected);
        }
        return model;
    }

    /**
     * Loads the gallery thumbnails and previews with Glide.
     */
    private static final class GlideEngine implements ImageEngine {

        /**
         * The engine keeps no fields, so one shared instance serves every selector.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // Loads as a Bitmap so that the same result can go either to the plain ImageView or to
            // the subsampling view for long images.
            Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
                // The callback drives the library's loading indicator: it is shown when the load
                // starts and hidden on failure or when a result arrives.
                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    if (callback != null) {
                        callback.onShowLoading();
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                }

                @Override
                protected void setResource(@Nullable Bitmap resource) {
                    // The indicator is hidden before the null check, so it disappears even when
                    // there is no bitmap to show.
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    if (resource == null) {
                        return;
                    }
                    // The long-image view is used only while it is visible; otherwise the bitmap
                    // goes to the ordinary ImageView.
                    if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                        longImageView.setImage(ImageSource.cachedBitmap(resource));
                    } else {
                        imageView.setImageBitmap(resource);
                    }
                }
            });
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                              SubsamplingScaleImageView longImageView) {
            // This overload ignores the long-image view and loads straight into the ImageView.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // centerCrop fills the thumbnail bounds and trims whatever overflows, so folder covers
            // keep a uniform shape.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).asGif().load(url).into(imageView);
        }

        @Override
        public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // Uses the same cropping as folder covers, so grid cells line up.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
