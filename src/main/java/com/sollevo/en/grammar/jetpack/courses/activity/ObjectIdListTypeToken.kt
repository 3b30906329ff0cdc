/*
 * Captures List<String> as a Gson TypeToken so the element type survives erasure.
 */
package com.sollevo.en.grammar.jetpack.courses.activity

import com.google.gson.reflect.TypeToken

class ObjectIdListTypeToken : TypeToken<List<String>>()
