package com.zenmeria.android.markets

import host.Phone
import org.robolectric.Shadows.shadowOf

/** The seeded demo user logged in from the launcher, on home's markets tab. */
fun loggedIn(): Phone = Phone().launch().apply {
    type("username", "demo")
    type("password", "password1")
    tap("login")
    pause(3000)
}

/** Picks the row showing [text] from the list or drop-down it is in, as a finger would. */
fun Phone.pick(text: String) {
    // The list may still be loading under load
    repeat(20) { if (find(text) == null) pause(250) }
    tap(text)
    pause(500)
}

/**
 * Picks a watchlist from the toolbar's drop-down. Robolectric leaves the window's app visibility off,
 * so the drop-down closes itself at its next layout (a price's, under load): it is opened again, as a
 * user would, until the row shows.
 */
fun Phone.pickWatchlist(name: String) {
    repeat(5) { if (find(name) == null) tap("toolbarTitle") }
    tap(name)
    pause(500)
}

/** Chooses an item of the screen's options menu, overflow included. */
fun Phone.menu(idName: String) {
    shadowOf(activity).clickMenuItem(activity.resources.getIdentifier(idName, "id", activity.packageName))
    pause(1000)
}

fun Phone.watchlistNames(): List<String> = synchronized(backend.state) {
    backend.state.marketsPart.watchlists(backend.state.clients.first { it.id == "CLIENT1" }, backend.state.markets.values).map { it.name }
}

fun Phone.epicsOf(name: String): List<String> = synchronized(backend.state) {
    backend.state.marketsPart.watchlists(backend.state.clients.first { it.id == "CLIENT1" }, backend.state.markets.values).first { it.name == name }.epics.toList()
}

/** The texts on the top screen only. */
fun Phone.shown(): List<String> = generateSequence(listOf(activity.window.decorView)) { views ->
    views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null }
}.flatten().filter { it.isShown }.filterIsInstance<android.widget.TextView>().map { it.text.toString() }.toList()
