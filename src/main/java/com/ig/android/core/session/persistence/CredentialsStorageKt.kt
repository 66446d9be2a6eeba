package com.ig.android.core.session.persistence
