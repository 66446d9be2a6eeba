/*
 * Parent graph that creates the news subcomponent for the component holder.
 */
package com.zenmeria.android.news.di

interface NewsParentComponent {

    fun getNewsComponent(): NewsComponent

}
