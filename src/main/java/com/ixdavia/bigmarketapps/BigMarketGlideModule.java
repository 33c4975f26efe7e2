package com.ixdavia.bigmarketapps;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Makes Glide's compiler generate GlideApp, GlideRequest and GlideOptions in this package.
 */
@GlideModule
public final class BigMarketGlideModule extends AppGlideModule {
}
