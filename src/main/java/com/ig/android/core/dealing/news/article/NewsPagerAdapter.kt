/*
 * Gives a view pager one content fragment per article id, built when needed from the id at that
 * position.
 */
package com.ig.android.core.dealing.news.article

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

internal class NewsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * Replace this list to change the pages; getCount follows its size, and an empty list gives no
     * pages.
     */
    var articleIds = emptyList<String>()

    override fun getItem(position: Int): Fragment = NewsArticleContentFragment.newInstance(articleIds[position])

    override fun getCount(): Int = articleIds.size

}
