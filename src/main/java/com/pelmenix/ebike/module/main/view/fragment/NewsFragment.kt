/*
 * Shows a list of news items under an optional featured header card, with pull-to-refresh,
 * load-more and a retry view. The base list fragment receives the adapter, the divider and the
 * recycler view from the overrides here. Refresh and retry call `viewModel.loadNews(true)`,
 * load-more calls `loadNews(false)`, and the results come back through the `topNews` and
 * `newsList` LiveData observed in `initData`. Tapping a list row or the header navigates through
 * `RouterJump` to that item's `newsLink`, using an empty string when the link is null.
 */
package com.pelmenix.ebike.module.main.view.fragment

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.LoadSwitch
import com.welranor.loadswitch.LoadSwitchService
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.xrecycleview.SuperRecyclerView
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.pelmenix.ebike.common.utils.extend.loadImageWithOptions
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.mvvm.view.BaseSuperListFragment
import com.pelmenix.ebike.libcore.utils.extend.showFragmentToast
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentNewsBinding
import com.pelmenix.ebike.module.main.databinding.MainItemNewsBinding
import com.pelmenix.ebike.module.main.mode.javabean.NewsListData
import com.pelmenix.ebike.module.main.viewmodel.NewsViewModel

/**
 * 骑行的新闻界面
 */
@IViewModel(NewsViewModel::class)
@Route(path = "/main/fragment/news")
class NewsFragment : BaseSuperListFragment<NewsViewModel>() {

    val isAutoLoad: Boolean = true

    /**
     * The binding is inflated lazily from `layoutInflater`, so the first access must happen once
     * the fragment can provide an inflater.
     */
    override val binding: MainFragmentNewsBinding by lazy { MainFragmentNewsBinding.inflate(layoutInflater) }

    /**
     * This is lazy because `requireContext()` throws until the fragment is attached. It gives 10dp
     * gaps in the translucent colour.
     */
    private val newsDivider: HorizontalDivider by lazy {
        HorizontalDivider(requireContext(), DimensUtils.dp2px(10), ResUtils.getColor(R.color.translucent))
    }

    override fun getItemDecoration() = newsDivider
    /**
     * The `!!` means the first access throws `NullPointerException` if `getLoadSwitchView()`
     * returns null. Clicks on the switch view go to `onLoadSwitchClick`.
     */
    override val loadSwitchService: LoadSwitchService by lazy {
        LoadSwitch().withDefaults().register(getLoadSwitchView()!!, onLoadSwitchClick)
    }
    private val defaultCoverUrl =
        "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimgbdb3.bendibao.com%2Fhzbdb%2Ftour%2F202010%2F16%2F20201016165722_71869.png&refer=http%3A%2F%2Fimgbdb3.bendibao.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1651485324&t=b6aa54ad4fd2d01a4671aa6b91df90a6"
    /**
     * The adapter starts with no data (`null`). Rows appear only after the `newsList` observer
     * calls `setDatas`.
     */
    private val newsAdapter: CommonAdapter<NewsListData> by lazy {
        CommonAdapter(
            requireContext(),
            null,
            MainItemNewsBinding::class.java,
            onItemClick = {
                RouterJump.navigate(it.newsLink.orEmpty())
            }
        ) {
            // This block runs for every bound row, with `it` as that row's `NewsListData`. It
            // gives the row the same two backgrounds that `initView` gives the header card, so
            // rows and header look alike.
            binding<MainItemNewsBinding>().apply {
                imageView.background = DrawableUtils.createShapeDrawable(
                    null,
                    null,
                    R.color.news_bg,
                    null,
                    0,
                    0f,
                    12f,
                    0
                )
                titleBg.background = DrawableUtils.createShapeDrawable(
                    null,
                    null,
                    R.color.black_t50,
                    null,
                    0,
                    0f,
                    0f,
                    0,
                    floatArrayOf(0f, 0f, 12f, 12f)
                )
                imageView.loadImageWithOptions(
                    it.newsCover,
                    12f,
                )
                // The title and date are overwritten on each bind, so recycled rows never show
                // stale text.
                titleTv.text = it.title
                subTitleTv.text = it.date
            }
        }
    }

    override fun getAdapter() = newsAdapter

    override fun getSuperRecyclerView(): SuperRecyclerView = binding.superRecyclerView

    override fun initView() {
        binding.apply {
            // The header stays hidden until the `topNews` observer receives a non-null value.
            topContentLayout.isGone = true
            imageView.background = DrawableUtils.createShapeDrawable(
                null,
                null,
                R.color.news_bg,
                null,
                0,
                0f,
                12f,
                0
            )
            titleBg.background = DrawableUtils.createShapeDrawable(
                null,
                null,
                R.color.black_t50,
                null,
                0,
                0f,
                0f,
                0,
                floatArrayOf(0f, 0f, 12f, 12f)
            )
            // Taps within 500 ms of each other are ignored. The link is read at click time, and a
            // missing value or link navigates with an empty string.
            topContentLayout.setOnSingleClickListener(delay = 500) {
                RouterJump.navigate(viewModel.topNews?.value?.newsLink.orEmpty())
            }
        }
    }

    override fun setupList() {
        // The refresh layout is attached before `super.setupList()`, so the recycler view already
        // has it when the base class sets up the list.
        binding.superRecyclerView.refreshLayout = binding.refreshLayout
        super.setupList()
    }

    override fun onRefresh() {
        viewModel.loadNews(true)
    }

    override fun onLoadMore() {
        // Load-more passes `false`, unlike refresh and retry, which both pass `true`.
        viewModel.loadNews(false)
    }

    override fun onRetryClick(data: ContextData) {
        // The base retry handling runs first, then the list reloads the same way a pull-to-refresh
        // does.
        super.onRetryClick(data)
        viewModel.loadNews(true)
    }

    override fun initData() {
        super.initData()
        viewModel.topNews.observe(this) {
            binding.apply {
                // The header's visibility follows nullness: null hides the card and keeps its old
                // content, and any item shows it again.
                topContentLayout.isVisible = it != null
                it?.apply {
                    imageView.loadImageWithOptions(
                        it.newsCover,
                        12f,
                    )
                    titleTv.text = it.title
                    subTitleTv.text = it.date
                }
            }
        }

        viewModel.newsList.observe(this) {
            // The whole list is replaced and fully redrawn rather than appended. For example, a
            // load returning zero items empties the adapter and triggers the toast below.
            newsAdapter.setDatas(it)
            newsAdapter.notifyDataSetChanged()
            if (newsAdapter.isEmpty()) {
                showFragmentToast()
            }
        }
    }
}
