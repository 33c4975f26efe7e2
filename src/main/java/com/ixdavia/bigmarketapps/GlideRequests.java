/*
 * Extends Glide's RequestManager so every request builder it hands out is a GlideRequest and every
 * stored option set is a GlideOptions. The factory method as() creates each GlideRequest, and the
 * asX and load overloads call the parent, whose builders are made through as(), so casting their
 * results back to GlideRequest holds. Default options set on the manager pass through
 * setRequestOptions, which wraps plain options before storing them.
 */
package com.ixdavia.bigmarketapps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * RequestManager that hands out {@link GlideRequest} objects instead of plain RequestBuilders.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                       @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @CheckResult
  @NonNull
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Every builder this manager hands out starts here, carrying the shared Glide instance, this
    // manager and its context.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  @NonNull
  public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
    // The parent returns this manager itself, so the cast back to GlideRequests holds and the
    // calls can be chained.
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  @Override
  @NonNull
  public GlideRequests setDefaultRequestOptions(
          @NonNull RequestOptions requestOptions) {
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Bitmap> asBitmap() {
    // The parent builds this through as(Bitmap.class), so the raw cast matches the GlideRequest
    // created in as().
    return (GlideRequest) super.asBitmap();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest) super.asGif();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest) super.asDrawable();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    // Each load overload starts from asDrawable() in the parent, so it likewise comes back as a
    // GlideRequest of Drawable.
    return (GlideRequest) super.load(bitmap);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest) super.load(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest) super.load(string);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest) super.load(uri);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest) super.load(file);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    // By its annotations, resourceId may name either a drawable or a raw resource.
    return (GlideRequest) super.load(resourceId);
  }

  @Override
  @Deprecated
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable URL url) {
    return (GlideRequest) super.load(url);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable byte[] bytes) {
    return (GlideRequest) super.load(bytes);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Object model) {
    return (GlideRequest) super.load(model);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<File> downloadOnly() {
    // The download builders give File results, the cached copy of the source, rather than a
    // decoded image.
    return (GlideRequest) super.downloadOnly();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<File> download(@Nullable Object model) {
    return (GlideRequest) super.download(model);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<File> asFile() {
    return (GlideRequest) super.asFile();
  }

  /**
   * Wraps plain RequestOptions in GlideOptions so the stored options are always GlideOptions.
   */
  @Override
  protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
    if (requestOptions instanceof GlideOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      // A new GlideOptions is built and the plain options are applied onto it, so options asking
      // for centerCrop end up stored as a GlideOptions with centerCrop.
      super.setRequestOptions(new GlideOptions().apply(requestOptions));
    }
  }

}
