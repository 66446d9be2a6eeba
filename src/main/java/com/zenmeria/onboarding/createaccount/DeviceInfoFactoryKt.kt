package com.zenmeria.onboarding.createaccount
