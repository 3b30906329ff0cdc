/*
 * Gives Gson the full List<AChapterJsonEntity> type; parseChapters in VoicePlayInitializer uses it
 * to decode chapter JSON.
 */
package com.sollevo.en.grammar.jetpack.courses.router

import com.google.gson.reflect.TypeToken
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity

class ChapterListTypeToken : TypeToken<List<AChapterJsonEntity>>()
