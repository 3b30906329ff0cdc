/*
 * Chooses the player screen for a course and answers course-type checks made before playback.
 */
package com.sollevo.en.grammar.jetpack.courses.router

import android.content.Context
import android.content.Intent

import com.sollevo.en.grammar.jetpack.courses.activity.VoiceContentMedia3Activity
import com.sollevo.en.grammar.jetpack.courses.activity.VoiceMp3PlayActivity
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity

import java.util.Locale

object VoicePlayRouter {
    /**
     * Mp3 courses open VoiceMp3PlayActivity and all others VoiceContentMedia3Activity; both get
     * the course under the same extra key.
     */
    @JvmStatic
    fun createPlayIntent(context: Context, classInfo: ClassInfoEntity): Intent {
        val targetClass = if (isPureMp3Course(classInfo)) {
            VoiceMp3PlayActivity::class.java
        } else {
            VoiceContentMedia3Activity::class.java
        }
        return Intent(context, targetClass).apply {
            putExtra("VoiceContentMedia3Activity_ClassInfoEntity", classInfo)
        }
    }

    /**
     * Ignores case and surrounding spaces, so " MP3 " matches; a null course or classType gives
     * false.
     */
    @JvmStatic
    fun isPureMp3Course(classInfo: ClassInfoEntity?): Boolean {
        return classInfo?.classType
            ?.trim()
            ?.lowercase(Locale.ROOT) == "mp3"
    }

    /**
     * Exact, case-sensitive match on classifyTag; null gives false.
     */
    @JvmStatic
    fun requiresPreDownloadBeforePlay(classInfo: ClassInfoEntity?): Boolean {
        return classInfo?.classifyTag == "Music_a"
    }
}
