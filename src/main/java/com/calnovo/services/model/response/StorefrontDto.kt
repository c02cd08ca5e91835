package com.calnovo.services.model.response

data class StorefrontDto(
  val lists: ArrayList<CompactListItemDto<List<CompactListItemDto<*>>>>?,
) {
  // Shallow copy: a new outer list holding the same items; a null source yields an empty list.
  fun cloneLists(): StorefrontDto {
    // Outer list is new, but the items are shared with the source, so mutating an item affects
    // both.
    val lists = ArrayList<CompactListItemDto<List<CompactListItemDto<*>>>>()
    this.lists?.forEach { list ->
      lists.add(list)
    }
    return StorefrontDto(lists)
  }
}
