package com.ig.android.core.session.presentation
