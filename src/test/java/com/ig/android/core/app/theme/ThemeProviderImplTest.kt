/*
 * Tests how the theme provider combines the manifest theme, compact mode, dark mode and the
 * high-contrast development preference into one style resource. The provider, the development
 * preferences and the system theme provider are all built on the same preferences file. Before
 * each test the manifest theme is set to RedLargeTheme and the provider is reset. The last test
 * checks that reset does not undo a user's choice.
 */
package com.ig.android.core.app.theme

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.ig.android.core.app.R
import com.ig.android.core.app.developmentpreferences.DevelopmentPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeProviderImplTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * This one preferences file is handed to all three collaborators below.
     */
    private val preferences = application.getSharedPreferences("theme_test", Context.MODE_PRIVATE)
    /**
     * Built as a debug build; the second test depends on the HIGH_CONTRAST key changing the
     * outcome.
     */
    private val developmentPreferences = DevelopmentPreferences(preferences, isDebugBuild = true)
    private val themeProvider = ThemeProviderImpl(
        preferences,
        DefaultAppThemeProvider(application),
        developmentPreferences,
        SystemThemeProvider(preferences, application.resources)
    )

    @Before
    fun manifestThemeIsRedLarge() {
        // Set before reset, so that leaving dark mode later returns to RedLargeTheme.
        application.applicationInfo.theme = R.style.RedLargeTheme
        themeProvider.reset()
    }

    @Test
    fun compactModeKeepsTheColourAndDarkModeKeepsCompact() {
        // Compact mode changes the size but keeps the red colour, so RedLargeTheme becomes
        // RedCompactTheme. Dark mode then changes the colour but keeps compact, giving
        // DarkCompactTheme, named igDark.
        themeProvider.isCompactMode = true
        assertEquals(R.style.RedCompactTheme, themeProvider.styleResId)

        themeProvider.isDarkMode = true
        assertEquals(R.style.DarkCompactTheme, themeProvider.styleResId)
        assertEquals("igDark", themeProvider.themeName)
    }

    @Test
    fun leavingDarkModeGoesBackToTheManifestColourOrToLightWithHighContrast() {
        // Turning dark mode on and off again returns to the manifest's colour.
        themeProvider.isDarkMode = true
        themeProvider.isDarkMode = false
        assertEquals(R.style.RedLargeTheme, themeProvider.styleResId)

        // With high contrast on, the same toggle lands on LightLargeTheme instead, and dark mode
        // reads false.
        developmentPreferences.setEnabled(DevelopmentPreferences.Key.HIGH_CONTRAST, true)
        themeProvider.isDarkMode = true
        themeProvider.isDarkMode = false
        assertEquals(R.style.LightLargeTheme, themeProvider.styleResId)
        assertFalse(themeProvider.isDarkMode)
    }

    @Test
    fun resetKeepsTheUsersChoice() {
        themeProvider.isCompactMode = true
        // Reset straight after choosing compact mode must leave compact mode on.
        themeProvider.reset()
        assertTrue(themeProvider.isCompactMode)
    }
}
