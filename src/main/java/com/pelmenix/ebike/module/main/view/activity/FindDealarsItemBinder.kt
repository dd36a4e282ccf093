/*
 * Binds one dealer to a recycled list row.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import com.welranor.adapter.ViewHolder
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainItemFindDealarsBinding
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData

internal class FindDealarsItemBinder(private val activity: FindDealarsActivity) : (ViewHolder, FindDealersData) -> Unit {
    override fun invoke(holder: ViewHolder, item: FindDealersData) {
        with(holder.binding<MainItemFindDealarsBinding>()) {
            // Uses a 3 dp corner radius and the default dealer image as the placeholder.
            imageView.loadImage(item.picture, radiusDp = 3f, placeholderResId = R.drawable.main_ic_find_dealars_default_img)
            nameTv.text = item.dealersName
            // Builds text such as "distance · address": setBold is applied to the
            // distance-and-separator part before the address is appended.
            addressTv.text = SpannableUtils.getBuilder("${item.distanceUi()} · ").setBold().append(item.address).create()
            DrawableUtils.setTextDrawable(phoneTv, R.drawable.main_ic_find_dealars_phone, 1)
            phoneTv.text = item.contactNumber
            // Each bind attaches a fresh listener for this item with a 500 ms lockout, so a
            // recycled row never dials the previous dealer.
            phoneTv.setOnClickListener(FindDealarsCallClickListener(phoneTv, 500L, activity, item))
            // Only favoriteFlag 1 shows the marker; 0 or any other value hides it with GONE.
            val flagVisibility = if (item.favoriteFlag == 1) View.VISIBLE else View.GONE
            // Writes visibility only when it differs, so a rebind with the same value leaves the
            // view untouched.
            if (flagVisibility != collectFlagIv.visibility) {
                collectFlagIv.visibility = flagVisibility
            }
        }
    }
}
