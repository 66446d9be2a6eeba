package com.ig.core.session.internal.interceptors
