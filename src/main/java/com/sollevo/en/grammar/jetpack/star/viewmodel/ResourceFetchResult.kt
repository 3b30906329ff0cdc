/*
 * Sealed fetch outcome, either a resource list or a failure message, so an exhaustive when must
 * handle both.
 */
package com.sollevo.en.grammar.jetpack.star.viewmodel

import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity

sealed class ResourceFetchResult {
    data class Success(val data: List<ResourceEntity>) : ResourceFetchResult()
    data class Failure(val message: String) : ResourceFetchResult()
}
