package com.ig.android.core.session.presentation.simplifieddemoform.screens.name
