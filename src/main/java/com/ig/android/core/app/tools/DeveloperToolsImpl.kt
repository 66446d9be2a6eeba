package com.ig.android.core.app.tools

/**
 * Initialises and provides any developer tools that are required.
 */
class DeveloperToolsImpl : DeveloperTools
