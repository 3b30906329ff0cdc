package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

/** Snapshot current page then persist (called from [onStop]). */
internal suspend fun EpubReaderFragment.snapshotOnStop() = snapshotAndPersistCurrentLocator()
