package com.zenmeria.android.news
