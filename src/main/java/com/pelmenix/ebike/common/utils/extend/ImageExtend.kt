/*
 * Loads images into an ImageView through the GlideLoad wrapper, with an optional placeholder and
 * error drawable and a bitmap transform that matches the view's scale type, with rounded corners
 * when asked. loadImage builds a PlaceholderDrawable from a placeholder image and/or a background
 * color, puts it into the request options, adds the corner transform from createTransformation,
 * and then passes path, options, the optional cross-fade and the listener to GlideLoad. The two
 * wrappers only fill in defaults for loadImage.
 */
package com.pelmenix.ebike.common.utils.extend

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.welranor.glideutils.GlideLoad
import com.welranor.glideutils.GlideUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.resources.ResUtils
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.pelmenix.ebike.common.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Chooses the Glide transform from scaleType: FIT_XY and CENTER_INSIDE map to CenterInside, the
 * three FIT_ types map to FitCenter, and every other type, such as CENTER or MATRIX, falls back to
 * CenterCrop.
 */
fun ImageView.createTransformation(radiusDp: Float = 0f, cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL): MultiTransformation<Bitmap> {
    var baseTf = when (scaleType) {
        ImageView.ScaleType.CENTER_INSIDE,
        ImageView.ScaleType.FIT_XY -> CenterInside()
        ImageView.ScaleType.FIT_CENTER,
        ImageView.ScaleType.FIT_START,
        ImageView.ScaleType.FIT_END -> FitCenter()

        ImageView.ScaleType.CENTER_CROP -> CenterCrop()
        else -> CenterCrop()
    }
    // Corners are rounded after the base transform, so they land on the already scaled bitmap. A
    // radius of 0 or less skips rounding.
    if (radiusDp > 0) {
        return MultiTransformation(
            baseTf,
            RoundedCornersTransformation(DimensUtils.dp2px(radiusDp), 0, cornerType)
        )
    }
    return MultiTransformation(baseTf)
}

fun ImageView.loadImage(path: String?, radiusDp: Float = 0f, defaultPlace: Boolean = false, @DrawableRes placeholderResId: Int? = null, placeholderSizeMax: Boolean = false, placeholderSize: Int = -1, showBgColorRes: Int? = null, withCrossFade: Boolean = false, requestOptions: RequestOptions? = null, requestListener: RequestListener<Drawable>? = null) {
    val realRequestOptions = requestOptions ?: RequestOptions()
    // defaultPlace wins over placeholderResId and swaps in the common default placeholder.
    var resId = if (defaultPlace) R.drawable.common_bg_default_placeholder else placeholderResId
    // The placeholder is built only when there is an image or a color to show and
    // GlideUtils.l(path) returns false.
    if((resId != null || showBgColorRes != null) && !GlideUtils.l(path)){
        try {
            val placeholder = resId?.let { ResUtils.getDrawable(it) }
            // The drawable is given this view because it measures the view itself to size the
            // inner image.
            val drawable = PlaceholderDrawable(this, placeholder, placeholderSizeMax, placeholderSize);
            showBgColorRes?.let { drawable.setColor(ResUtils.getColor(it)) }
            drawable.setCornerRadius(DimensUtils.dp2px(radiusDp).toFloat())
            // With a null or empty path nothing is requested from Glide, and the placeholder is
            // set once UiUtils.k reports the view's layout size.
            if (path.isNullOrEmpty()) {
                UiUtils.k(this) { layoutWidth, layoutHeight ->
                    setImageDrawable(drawable)
                }
                // 加载路径为空，不需要继续执行了
                return
            }
            // 占位图
            realRequestOptions.placeholder(drawable)
            // The same drawable is used as the error image, so a failed load looks the same as one
            // still in progress.
            realRequestOptions.error(drawable)
        } catch (e: Exception) {
            // If building the placeholder throws, the error is only printed and the load continues
            // without a placeholder.
            e.printStackTrace()
        }
    }
    if(radiusDp > 0){
        // When the options already hold transforms, their Bitmap transform runs first and the
        // scale-and-corner transform is chained after it, so both apply.
        if(realRequestOptions.transformations?.isNotEmpty() == true){
            realRequestOptions.transform(MultiTransformation((realRequestOptions.transformations[Bitmap::class.java]!! as Transformation<Bitmap>), createTransformation(radiusDp)))
        }else{
            realRequestOptions.transform(createTransformation(radiusDp))
        }
    }
    // A null path is sent to GlideLoad as an empty string.
    val glideLoad =  GlideLoad.l(this).g(path ?: "")
        .h(realRequestOptions)
    if(withCrossFade){
        glideLoad.k(DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
    }
    glideLoad.f(requestListener)
    .j(this)
}

/**
 * Passes GlideUtils.defaultOptions() as the request options, so the corner transform is chained
 * after any Bitmap transform those options already hold.
 */
fun ImageView.loadImageWithDefaults(path: String?, @DrawableRes placeholderResId: Int? = R.drawable.common_bg_default_placeholder, placeholderSizeMax: Boolean = false, placeholderSize: Int = -1, showBgColorRes: Int? = null, withCrossFade: Boolean = false) {
    // The radius is fixed at 150 whatever the caller wants, and the options come from
    // GlideUtils.defaultOptions().
    loadImage(path, 150f, false, placeholderResId, placeholderSizeMax, placeholderSize, showBgColorRes, withCrossFade, GlideUtils.defaultOptions())
}

/**
 * Forwards to loadImage with defaultPlace off. Because the default placeholder image is preset, a
 * placeholder is built unless the caller passes null and gives no color.
 */
fun ImageView.loadImageWithOptions(path: String?, radiusDp : Float = 0f, @DrawableRes placeholderResId: Int? = R.drawable.common_bg_default_placeholder, placeholderSizeMax: Boolean = false, placeholderSize: Int = -1, showBgColorRes: Int? = null, withCrossFade: Boolean = false, requestOptions: RequestOptions? = null) {
    loadImage(path, radiusDp, false, placeholderResId, placeholderSizeMax, placeholderSize, showBgColorRes, withCrossFade, requestOptions)
}
