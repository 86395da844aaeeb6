/*
 * Gathers the view ids that screens, adapters and tests look up as constants under one name; each
 * constant equals its R.id field.
 */
package com.mellevia.ccc

/** The ids of the views that the code looks up. */
object ViewIds {
    const val topBar = R.id.topBar
    const val list = R.id.list
    const val list1 = R.id.list1
    const val list2 = R.id.list2
    /**
     * On the guides page, tapping this view opens one game's guide list, as TabsTest checks.
     */
    const val featuredEntry = R.id.featuredEntry
    const val tabSegment = R.id.tabSegment
    const val viewPager = R.id.viewPager
    const val image = R.id.image
    const val title = R.id.title
    const val text = R.id.text
    const val webview = R.id.webview
    const val videoView = R.id.videoView
    const val feedbackText = R.id.feedbackText
    const val submitButton = R.id.submitButton
    const val aboutButton = R.id.aboutButton
    const val feedbackButton = R.id.feedbackButton
    const val privacyPolicyButton = R.id.privacyPolicyButton
    const val userAgreementButton = R.id.userAgreementButton
    /**
     * These five ids, with the tabs beside them, are type buttons on the news page; TabsTest taps
     * adventureTab to open the list of type 冒险.
     */
    const val thirdPersonShooterTab = R.id.thirdPersonShooterTab
    const val rolePlayingTab = R.id.rolePlayingTab
    const val actionTab = R.id.actionTab
    const val actionRolePlayingTab = R.id.actionRolePlayingTab
    const val adventureTab = R.id.adventureTab
}
