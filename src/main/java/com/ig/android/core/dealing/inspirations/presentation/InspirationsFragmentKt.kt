package com.ig.android.core.dealing.inspirations.presentation
