package com.zenmeria.onboarding.web
