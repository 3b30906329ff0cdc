package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

/** Snapshot current page then persist (called from [onPause]). */
internal suspend fun EpubReaderFragment.snapshotOnPause() = snapshotAndPersistCurrentLocator()
