/*
 * Application contract that the news component holder casts to, to reach its parent component.
 */
package com.zenmeria.android.news.di

interface NewsParentApp {

    fun getNewsParentComponent(): NewsParentComponent

}
