/*
 * Lists share targets by app package, optionally with an exact activity class and a web fallback
 * address.
 */
package com.pelmenix.ebike.common.utils.sdk.share

/**
 * An empty className makes ShareBuild.createIntent target the package alone. An empty webUrl means
 * a failed text share has no web fallback.
 */
enum class PlatformlType(val packageName: String, val className: String = "", val webUrl: String = "") {

    Facebook(
        "com.facebook.katana",
        "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias",
        "http://www.facebook.com/sharer/sharer.php?u="
    ),
    Twitter(
        "com.twitter.android",
        "com.twitter.composer.ComposerActivity",
        "https://twitter.com/intent/tweet?text="
    ) ,
    Instagram("com.instagram.android", "com.instagram.share.handleractivity.ShareHandlerActivity") ,
    /**
     * Has no className, so the system picks the receiving activity inside the package.
     */
    InstagramText( "com.instagram.android"),
    InstagramStory("com.instagram.android", "com.instagram.share.handleractivity.StoryShareHandlerActivity") ,
    WechatMoments( "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"),
    Wechat("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"),
    /**
     * Has only a package value, so createIntent targets it by package alone.
     */
    Save( "save"),
}
