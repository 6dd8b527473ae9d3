/*
 * Gson response that splits results into clusters and the users returned individually, outside any
 * cluster.
 */
package com.obrerel.placeandpeople.map.dto

import com.google.gson.annotations.SerializedName
import com.obrerel.placeandpeople.searchprofile.data.dto.SearchResultDto

data class ClusterResultDTO(
    @SerializedName("clusters") val clusters: List<ClusterDTO>,
    @SerializedName("users_not_in_clusters") val usersNotInClusters: List<SearchResultDto>
)
