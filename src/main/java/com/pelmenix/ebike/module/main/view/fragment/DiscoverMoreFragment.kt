/*
 * Builds a page of six link tiles (website, YouTube, Facebook, Twitter, Instagram, LinkedIn)
 * backed by DiscoverMoreViewModel. initView gives each tile its background, wires pull-to-refresh
 * and retry to viewModel.loadData, and attaches click handlers. initData observes getNewsMoreData
 * and rewrites every tile's text on each emission. Clicks read the LiveData's current value only
 * when tapped, so a tap before any data arrives does nothing. The alternate flavor changes the
 * Twitter tile's colour, icon and subtitle in both places.
 */
package com.pelmenix.ebike.module.main.view.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.libcore.utils.flavors.isAlternateFlavor
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentDiscoverMoreBinding
import com.pelmenix.ebike.module.main.viewmodel.DiscoverMoreViewModel

@Route(path = "/main/fragment/discover/more")
@IViewModel(DiscoverMoreViewModel::class)
class DiscoverMoreFragment : BaseMvvmFragment<DiscoverMoreViewModel>() {
    override val isLazyLoad: Boolean = true

    /**
     * Inflated on first access with the fragment's layoutInflater, so every later read reuses the
     * same view tree.
     */
    override val binding: MainFragmentDiscoverMoreBinding by lazy {
        MainFragmentDiscoverMoreBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.apply {
            viewModel.setRefreshLayout(refreshLayout)
            // Pull-to-refresh and onRetryClick both go through loadData, so the observer in
            // initData handles every reload.
            refreshLayout.setOnRefreshListener { viewModel.loadData() }
            wwwBg.background = DrawableUtils.createShapeDrawable(null, null, R.color.colorPrimary, null, 0, 0f, 16f, 0, null, null)
            youtubeBg.background = DrawableUtils.createShapeDrawable(null, null, R.color.red, null, 0, 0f, 16f, 0, null, null)
            facebookBg.background = DrawableUtils.createShapeDrawable(null, null, R.color.color_4676ED, null, 0, 0f, 16f, 0, null, null)
            twitterBg.background = DrawableUtils.createShapeDrawable(null, null, R.color.color_1D9BF0, null, 0, 0f, 16f, 0, null, null)
            instagramBg.background = DrawableUtils.createShapeDrawable(null, null, R.color.white, null, 0, 0f, 16f, 0, null, null)
            inBg.background = DrawableUtils.createShapeDrawable(null, null, R.color.color_4467AD, null, 0, 0f, 16f, 0, null, null)
            // Flavor-specific styling of the twitter entry
            if (isAlternateFlavor()) {
                // This must run after the default Twitter background is set above, because it
                // replaces that drawable and does not add to it.
                twitterBg.background = DrawableUtils.createShapeDrawable(null, null, R.color.color_FF5000, null, 0, 0f, 16f, 0, null, null)
                twitterIv.setImageResource(R.drawable.main_ic_discover_more_twitter2)
            }
            wwwBg?.setOnSingleClickListener(500L) {
                // A null LiveData value, or a null entry in it, skips the jump call without error;
                // the other five handlers follow the same rule.
                viewModel.getNewsMoreData().value?.website?.jump()
            }
            youtubeBg?.setOnSingleClickListener(500L) {
                viewModel.getNewsMoreData().value?.youtube?.jump()
            }
            facebookBg?.setOnSingleClickListener(500L) {
                viewModel.getNewsMoreData().value?.facebook?.jump()
            }
            twitterBg?.setOnSingleClickListener(500L) {
                viewModel.getNewsMoreData().value?.twitter?.jump()
            }
            instagramBg?.setOnSingleClickListener(500L) {
                viewModel.getNewsMoreData().value?.instagram?.jump()
            }
            inBg?.setOnSingleClickListener(500L) {
                viewModel.getNewsMoreData().value?.linkedin?.jump()
            }
        }
    }

    override fun onRetryClick(data: ContextData) {
        super.onRetryClick(data)
        // Runs after the base retry handling and asks the view model to load again.
        viewModel.loadData()
    }

    override fun initData() {
        super.initData()
        // Uses the fragment as lifecycle owner, and each emission overwrites all six texts. A
        // missing entry shows an empty bold title instead of failing.
        viewModel.getNewsMoreData().observe(this) {
            binding.apply {
                // Only this tile shows data from the payload on its second line. For title "Site"
                // and url "a.org", the text is bold "Site", then a newline, a space and "a.org",
                // with relativeSize(0.8F) applied in the chain.
                wwwTv.text = SpannableUtils.getBuilder(it.website?.title ?: "")
                        .setBold().append("\n " + (it.website?.url ?: "")).relativeSize(0.8F).create()
                youtubeTv.text = SpannableUtils.getBuilder(it.youtube?.title ?: "")
                        .setBold().append("\n@Youtube").create()
                facebookTv.text = SpannableUtils.getBuilder(it.facebook?.title ?: "")
                        .setBold().append("\n@Facebook").create()
                // This matches the icon swap in initView: the alternate flavor takes its second
                // line from a string resource, while the default uses the literal handle.
                if (isAlternateFlavor()) {
                    twitterTv.text = SpannableUtils.getBuilder(it.twitter?.title ?: "")
                            .setBold().append("\n" + ResUtils.getString(R.string.ui_page_discover_twiter)).create()
                } else {
                    twitterTv.text = SpannableUtils.getBuilder(it.twitter?.title ?: "")
                            .setBold().append("\n@Twitter").create()
                }
                instagramTv.text = SpannableUtils.getBuilder(it.instagram?.title ?: "")
                        .setBold().append("\n@Instagram").create()
                inTv.text = SpannableUtils.getBuilder(it.linkedin?.title ?: "")
                        .setBold().append("\n@Linkedin").create()
            }
        }
    }
}
