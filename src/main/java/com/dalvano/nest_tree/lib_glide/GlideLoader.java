/*
 * Implements the Loader interface on top of Glide: cache clearing, memory trimming, request
 * pausing and image loading. load turns a LoaderBuilder into one Glide request. It chooses a
 * RequestManager, picks bitmap or drawable mode, selects the source, adds a cross-fade, merges the
 * options built by the apply helpers, attaches the listener and starts the load into the view or a
 * bare target. The helpers only build RequestOptions, except that applyTransformations also sets
 * the target view's scale type.
 */
package com.dalvano.nest_tree.lib_glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvano.nest_tree.lib_glide.manager.Loader;
import com.dalvano.nest_tree.lib_glide.manager.LoaderBuilder;
import com.dalvano.nest_tree.lib_glide.transform.BlurTransformation;
import com.dalvano.nest_tree.lib_glide.transform.CircleBorderTransformation;
import com.dalvano.nest_tree.lib_glide.transform.RoundedBorderCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GlideLoader implements Loader {
    @Override
    public void init(@NotNull Context context) {
        // Clears the disk cache just as clearDiskCache2 does, so it has the same off-main-thread
        // requirement.
        Glide.get(context).clearDiskCache();
    }

    @Override
    public void clearMemory2(@NotNull Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void trimMemory2(@NotNull Context context, int level) {
        // Forwards the level unchanged; Glide decides how much of its memory cache and bitmap pool
        // to release for it.
        Glide.get(context).trimMemory(level);
    }

    @Override
    public void clearDiskCache2(@NotNull Context context) {
        // Glide requires clearDiskCache to run off the main thread.
        Glide.get(context).clearDiskCache();
    }

    @NotNull
    private RequestOptions applyDiskCache(@NotNull LoaderBuilder loadConfig) {
        // The memory-cache skip is always set; the disk strategy is mapped by code: 1 DATA, 2
        // RESOURCE, 3 AUTOMATIC, 4 ALL, while 0 or any other value keeps Glide's default.
        RequestOptions requestOptions = RequestOptions.skipMemoryCacheOf(loadConfig.isSkipMemory());
        if (loadConfig.getDiskCacheStrategy() != 0) {
            int strategy = loadConfig.getDiskCacheStrategy();
            if (strategy != 1) {
                if (strategy != 2) {
                    if (strategy != 3) {
                        if (strategy == 4) {
                            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                        }
                    } else {
                        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    }
                } else {
                    requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                }
            } else {
                requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
            }
        }
        return requestOptions;
    }

    /**
     * The error image uses the error setters, so it is shown only on failure and leaves the
     * placeholder in place. Integer.MIN_VALUE marks a resource ID as unset.
     */
    private RequestOptions applyPlaceholder(@NotNull LoaderBuilder loadConfig, RequestOptions requestOptions) {
        if (loadConfig.getPlaceholderDrawable() != null) {
            requestOptions = requestOptions.placeholder(loadConfig.getPlaceholderDrawable());
        }
        // Applied after the drawable, so when both are set the resource ID setter is the last one
        // called; the same order holds for the error image.
        if (loadConfig.getPlaceholderResId() != Integer.MIN_VALUE) {
            requestOptions = requestOptions.placeholder(loadConfig.getPlaceholderResId());
        }
        if (loadConfig.getErrorDrawable() != null) {
            requestOptions = requestOptions.error(loadConfig.getErrorDrawable());
        }
        if (loadConfig.getErrorResId() != Integer.MIN_VALUE) {
            requestOptions = requestOptions.error(loadConfig.getErrorResId());
        }
        return requestOptions;
    }

    /**
     * Collects bitmap transformations in a fixed order (blur, scale, circle, rounded corners, then
     * caller-supplied ones) and applies them as one chain. For example, a blur radius of 10 with
     * CENTER_CROP and a circle gives blur, then crop, then circle.
     */
    private RequestOptions applyTransformations(@NotNull LoaderBuilder loadConfig, RequestOptions requestOptions) {
        List<Transformation<Bitmap>> transforms = new ArrayList<>(2);
        if (loadConfig.getBlurRadius() > 0) {
            transforms.add(new BlurTransformation((int) loadConfig.getBlurSampleSize(), loadConfig.getBlurRadius()));
        }
        if (loadConfig.getScaleType() != null) {
            if (loadConfig.getTargetView() != null) {
                // Sets the view's own scale type to match, alongside the bitmap transformation
                // added below.
                loadConfig.getTargetView().setScaleType(loadConfig.getScaleType());
            }
            switch (loadConfig.getScaleType()) {
                case CENTER_CROP:
                    transforms.add(new CenterCrop());
                    break;
                case CENTER_INSIDE:
                    transforms.add(new CenterInside());
                    break;
                // All FIT_ types share FitCenter; other scale types, such as CENTER or MATRIX, add
                // no transformation.
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                case FIT_XY:
                    transforms.add(new FitCenter());
                    break;
                default:
                    break;
            }
        }
        if (loadConfig.isCircle()) {
            // A positive border width draws a bordered circle; otherwise a plain circle crop is
            // used.
            if (loadConfig.getBorderWidth() > 0) {
                transforms.add(new CircleBorderTransformation(loadConfig.getBorderWidth(), loadConfig.getBorderColor()));
            } else {
                transforms.add(new CircleCrop());
            }
        }
        // The radii array, when present, must hold at least four values and takes precedence over
        // the single roundCornerRadius.
        if (loadConfig.getRoundCornerRadii() != null) {
            // Any corner differing from the first selects per-corner rounding.
            // GranularRoundedCorners reads the values as top-left, top-right, bottom-right,
            // bottom-left, so {8, 8, 0, 0} rounds only the top.
            if (loadConfig.getRoundCornerRadii()[0] != loadConfig.getRoundCornerRadii()[1]
                    || loadConfig.getRoundCornerRadii()[0] != loadConfig.getRoundCornerRadii()[2]
                    || loadConfig.getRoundCornerRadii()[0] != loadConfig.getRoundCornerRadii()[3]) {
                if (loadConfig.getBorderWidth() > 0) {
                    transforms.add(new RoundedBorderCorners(new int[]{(int) loadConfig.getRoundCornerRadii()[0],
                            (int) loadConfig.getRoundCornerRadii()[1],
                            (int) loadConfig.getRoundCornerRadii()[2],
                            (int) loadConfig.getRoundCornerRadii()[3]},
                            (int) loadConfig.getBorderWidth(), loadConfig.getBorderColor()));
                } else {
                    transforms.add(new GranularRoundedCorners(loadConfig.getRoundCornerRadii()[0],
                            loadConfig.getRoundCornerRadii()[1],
                            loadConfig.getRoundCornerRadii()[2],
                            loadConfig.getRoundCornerRadii()[3]));
                }
            } else {
                // Equal radii of 0 add no rounding; equal positive radii use the single-radius
                // form, or the bordered form with the float values truncated to int.
                if (loadConfig.getRoundCornerRadii()[0] > 0) {
                    if (loadConfig.getBorderWidth() > 0) {
                        transforms.add(new RoundedBorderCorners(new int[]{(int) loadConfig.getRoundCornerRadii()[0],
                                (int) loadConfig.getRoundCornerRadii()[0],
                                (int) loadConfig.getRoundCornerRadii()[0],
                                (int) loadConfig.getRoundCornerRadii()[0]},
                                (int) loadConfig.getBorderWidth(), loadConfig.getBorderColor()));
                    } else {
                        transforms.add(new RoundedCorners((int) loadConfig.getRoundCornerRadii()[0]));
                    }
                }
            }
        } else {
            if (loadConfig.getRoundCornerRadius() > 0) {
                transforms.add(new RoundedCorners((int) loadConfig.getRoundCornerRadius()));
            }
        }
        if (loadConfig.getTransformations() != null) {
            transforms.addAll(loadConfig.getTransformations());
        }
        // MultiTransformation runs the list in order; an empty list adds nothing, so Glide's
        // defaults stay.
        if (transforms.size() > 0) {
            requestOptions = requestOptions.transform(new MultiTransformation<>(transforms));
        }
        if (loadConfig.getFormat() != null) {
            // Only RGB_565 selects the 16-bit decode format; any other non-null config prefers
            // ARGB_8888.
            if (loadConfig.getFormat() == Bitmap.Config.RGB_565) {
                requestOptions = requestOptions.format(DecodeFormat.PREFER_RGB_565);
            } else {
                requestOptions = requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
            }
        }
        return requestOptions;

    }

    private RequestOptions applyOverrideSize(@NotNull LoaderBuilder loadConfig, RequestOptions requestOptions) {
        // Both sizes positive force that size. A negative size, or no target view, uses
        // Integer.MIN_VALUE, Glide's Target.SIZE_ORIGINAL, so the source size is kept. Otherwise,
        // such as 200 by 0 with a view, Glide measures the view.
        if (loadConfig.getWidth() > 0 && loadConfig.getHeight() > 0) {
            requestOptions = requestOptions.override(loadConfig.getWidth(), loadConfig.getHeight());
        } else if (loadConfig.getWidth() < 0 || loadConfig.getHeight() < 0 || loadConfig.getTargetView() == null) {
            requestOptions = requestOptions.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }
        return requestOptions;
    }

    @Override
    public void load(@NotNull final LoaderBuilder loadConfig) {
        // With neither a view nor a listener there is nowhere to deliver the image, so nothing is
        // loaded.
        if (loadConfig.getTargetView() == null && loadConfig.getLoadListener() == null) {
            return;
        }
        RequestManager manager;
        if (loadConfig.getTargetView() != null) {
            // Tying the request to the view lets Glide cancel it with the view's host lifecycle;
            // without a view the context held by ImageUtils is used.
            manager = Glide.with(loadConfig.getTargetView());
        } else {
            manager = Glide.with(ImageUtils.applicationContext);
        }
        RequestBuilder<Bitmap> builder = null;
        boolean asBitmap = false;
        // A listener forces bitmap mode so its onResourceReady receives a Bitmap.
        if (loadConfig.isAsBitmap() || loadConfig.getLoadListener() != null) {
            builder = manager.asBitmap();
            asBitmap = true;
        }
        RequestBuilder requestBuilder;
        // Source precedence: a non-empty URL, then a file, then a set resource ID (null or
        // Integer.MIN_VALUE means unset), and finally the URI.
        if (!TextUtils.isEmpty(loadConfig.getUrl())) {
            if (builder == null) {
                requestBuilder = manager.load(loadConfig.getUrl());
            } else {
                requestBuilder = builder.load(loadConfig.getUrl());
            }
        } else if (loadConfig.getFile() != null) {
            if (builder == null) {
                requestBuilder = manager.load(loadConfig.getFile());
            } else {
                requestBuilder = builder.load(loadConfig.getFile());
            }
        } else if (loadConfig.getResId() != null && loadConfig.getResId() != Integer.MIN_VALUE) {
            if (builder == null) {
                requestBuilder = manager.load(loadConfig.getResId());
            } else {
                requestBuilder = builder.load(loadConfig.getResId());
            }
        } else {
            if (builder == null) {
                requestBuilder = manager.load(loadConfig.getUri());
            } else {
                requestBuilder = builder.load(loadConfig.getUri());
            }
        }
        if (loadConfig.getFadeDuration() > 0) {
            DrawableCrossFadeFactory transitionFactory = new DrawableCrossFadeFactory.Builder(loadConfig.getFadeDuration())
                    .setCrossFadeEnabled(true)
                    .build();
            // The transition options must match the builder's resource type, bitmap or drawable.
            requestBuilder = requestBuilder.transition(asBitmap ? BitmapTransitionOptions.withCrossFade(transitionFactory)
                    : DrawableTransitionOptions.withCrossFade(transitionFactory));
        }
        // Read inside out: disk cache options first, then placeholders, override size,
        // dontAnimate, and finally transformations, all merged into the request at once.
        requestBuilder = requestBuilder.apply(
                applyTransformations(loadConfig,
                        applyOverrideSize(loadConfig,
                                applyPlaceholder(loadConfig,
                                        applyDiskCache(loadConfig))).dontAnimate()));
        if (loadConfig.getLoadListener() != null) {
            requestBuilder = requestBuilder.listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    // A failed load is reported as onLoadCleared; returning false lets Glide go on
                    // to show the error image.
                    if (loadConfig.getLoadListener() != null) {
                        loadConfig.getLoadListener().onLoadCleared();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    if (loadConfig.getLoadListener() != null) {
                        // A non-Bitmap result is reported as cleared rather than passed on.
                        if (resource instanceof Bitmap) {
                            loadConfig.getLoadListener().onResourceReady((Bitmap) resource);
                        } else {
                            loadConfig.getLoadListener().onLoadCleared();
                        }
                    }
                    return false;
                }
            });
        }
        if (loadConfig.getTargetView() != null) {
            requestBuilder.into(loadConfig.getTargetView());
        } else {
            // no target view: load only to deliver the result to the listener
            requestBuilder.into(new SimpleTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

                }
            });
        }
    }

    @Override
    public void pauseRequests(@NonNull Context context) {
        // Pausing and resuming act on the RequestManager for this context, so only its requests
        // are affected.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(@NonNull Context context) {
        Glide.with(context).resumeRequests();
    }
}
