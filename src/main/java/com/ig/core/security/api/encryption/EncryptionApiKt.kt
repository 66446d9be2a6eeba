package com.ig.core.security.api.encryption
