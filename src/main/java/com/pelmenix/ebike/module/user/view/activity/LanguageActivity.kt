/*
 * Lists the supported languages and lets the user pick one, applying it only when Save is pressed.
 * A tap stores the choice in selectedLocale and rebinds every row. Each row compares its locale
 * against selectedLocale, or against the saved locale before any tap, and a matching row is drawn
 * with a "> " prefix and the primary color.
 */
package com.pelmenix.ebike.module.user.view.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.supertoobar.TextAction
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.language.LanguageUtils
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivityLanguageBinding
import com.pelmenix.ebike.module.user.databinding.UserItemLanguageBinding
import com.pelmenix.ebike.module.user.viewmodel.LanguageViewModel

import java.util.Locale

@IViewModel(LanguageViewModel::class)
@Route(path = "/user/activity/language")
class LanguageActivity : BaseMvvmActivity<LanguageViewModel>() {
    override val binding by lazy { UserActivityLanguageBinding.inflate(layoutInflater) }
    val currentLocale by lazy { LanguageUtils.getSavedLocale() }
    var selectedLocale: Locale? = null
    val adapter by lazy {
        val localeEntries = LanguageUtils.getSupportedLocales()

        // Rows are the pairs from getSupportedLocales: the first element is the display text and
        // the second is the locale to compare and apply. A tap rebinds all rows so that both the
        // old and the new highlight update.
        CommonAdapter<Pair<String, Locale>>(
            this,
            localeEntries,
            UserItemLanguageBinding::class.java,
            onItemClick = { liuser ->
                selectedLocale = liuser.second
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        ) { itemData ->
            val binding = binding<UserItemLanguageBinding>()
            val locale = selectedLocale ?: currentLocale
            binding.titleTv.text = if (locale == itemData.second) {
                "> ${itemData.first}"
            } else {
                itemData.first
            }
            binding.titleTv.setTextColor(ResUtils.getColor(if (locale == itemData.second) R.color.colorPrimary else R.color.text_color))
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        // Save does nothing when no row was tapped or when the tapped locale equals the saved one,
        // and the screen then stays open. Otherwise the language is changed and the activity
        // finishes.
        toolBar?.addAction(
            TextAction(
                toolBar, ResUtils.getString(R.string.ui_page_me_save)
            ).setOnActionClick { _, _ ->
                selectedLocale?.let { locale ->
                    if (locale != currentLocale) {
                        LanguageUtils.changeLanguage(selectedLocale!!, this@LanguageActivity)
                        finish()
                    }
                }
            }
        )
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(this@LanguageActivity)
            recyclerView.adapter = adapter
        }
    }

}
