package com.zenmeria.onboarding
