/*
 * Binds one dealer record into a pager item. It sets the item's picture, name, address, distance
 * and phone number, and chooses the favorite icon from favoriteFlag. It also wires four click
 * actions: dialing, map navigation, picture preview and toggling the favorite. Every listener uses
 * the same throttle: it turns off clicking on its view and posts a task that turns it back on 500
 * ms later.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.Manifest
import com.welranor.adapter.ViewHolder
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.utils.other.IntentUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.common.mode.javabean.ImageData
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.MapUtils
import com.pelmenix.ebike.libcore.utils.extend.requestPermissions
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainItemViewPagerFindDealarsBinding
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData
import com.pelmenix.ebike.module.main.viewmodel.FindDealarsViewModel

class DealerItemBinder(
    private val activity: FindDealarsActivity,
    private val adapter: CommonAdapter<FindDealersData>,
) : (ViewHolder, FindDealersData) -> Unit {

    /**
     * Runs on every bind, so all listeners are replaced each time and each one captures the record
     * bound in this call.
     */
    override fun invoke(holder: ViewHolder, it: FindDealersData) {
        val binding = holder.binding<MainItemViewPagerFindDealarsBinding>()
        binding.run {
            // A new rounded white background is built on each bind rather than reused.
            root.background =
                DrawableUtils.createShapeDrawable(null, null, R.color.white, null, 0, 0f, 10f, 0, null, null)
            //图片
            imageView.loadImage(
                it.picture,
                radiusDp = 3f,
                placeholderResId = R.drawable.main_ic_find_dealars_default_img,
                placeholderSizeMax = true
            )
            //标题
            title.text = it.dealersName
            //地址
            address.text = it.address
            //距离
            distance.text = it.distanceUi()
            //拨打电话
            DrawableUtils.setTextDrawable(phoneTv, R.drawable.main_ic_find_dealars_phone, 1)
            phoneTv.text = it.contactNumber
            // Each click disables the view for 500 ms to swallow repeated taps
            phoneTv.setOnClickListener { _ ->
                phoneTv.isClickable = false
                // The dial only runs inside the callback given to requestPermissions, so without
                // CALL_PHONE the number is never dialed.
                activity.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE)) {
                    IntentUtils.dialTo(it.contactNumber)
                }
                // Re-enabling is counted from the click, not from the permission result, so a slow
                // permission dialog does not keep the view disabled.
                phoneTv.postDelayed({ phoneTv.isClickable = true }, 500)
            }
            //收藏
            collection.setImageResource(
                //选中 : 没选中
                if (it.favoriteFlag == 1)
                    R.drawable.main_ic_find_dealars_map_collect_select
                else
                    R.drawable.main_ic_find_dealars_map_collect_def
            )
            //导航
            goMap.setOnClickListener { _ ->
                goMap.isClickable = false
                // The raw gpsLatlng string and the dealer name are passed as they stand, with no
                // parsing here.
                MapUtils.navigateTo(it.gpsLatlng, it.dealersName)
                goMap.postDelayed({ goMap.isClickable = true }, 500)
            }
            //图片预览
            imageView.setOnClickListener { _ ->
                imageView.isClickable = false
                // Inside map, it is each adapter item, not the bound record. The list keeps
                // adapter order one to one, so positionInside points at this item's picture. If
                // datas is null, null is passed.
                RouterJump.openImageLock(holder.positionInside, adapter.datas?.map {
                    ImageData(it.picture)
                })
                imageView.postDelayed({ imageView.isClickable = true }, 500)
            }
            //收藏
            collection.setOnClickListener { _ ->
                collection.isClickable = false
                (activity.viewModel as FindDealarsViewModel).toggleFavorite(it)
                // The icon is not changed here; the new favorite state only shows once the item is
                // bound again.
                collection.postDelayed({ collection.isClickable = true }, 500)
            }
        }
    }
}
