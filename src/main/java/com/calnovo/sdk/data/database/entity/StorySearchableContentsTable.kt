/*
 * ORMLite maps each row to one story's searchable title and body text, plus the issue number it
 * belongs to. The database generates the id. The story column is a foreign key whose column
 * definition deletes these rows when the referenced stories row is deleted.
 */
package com.calnovo.sdk.data.database.entity

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Table mapping for searchable content inside stories.
 */
@DatabaseTable(tableName = StorySearchableContentsTable.TABLE_NAME)
data class StorySearchableContentsTable(

    @DatabaseField(columnName = StorySearchableContentsTable.FIELD_ID, generatedId = true)
    var id: Int? = null,

    @DatabaseField(columnName = StorySearchableContentsTable.FIELD_ISSUE_ID, dataType = DataType.INTEGER)
    var issueId: Int = 0,

    @DatabaseField(columnName = StorySearchableContentsTable.FIELD_STORY_ID, foreign = true, columnDefinition = "integer references stories(id) on delete cascade")
    var story: StoriesTable? = null,

    @DatabaseField(columnName = StorySearchableContentsTable.FIELD_TITLE, dataType = DataType.STRING)
    var title: String = "",

    @DatabaseField(columnName = StorySearchableContentsTable.FIELD_CONTENT, dataType = DataType.STRING)
    var content: String = ""
) : BaseEntity() {

    /**
     * The annotations above read these constants, so the table and column names are spelled in one
     * place.
     */
    companion object {
        const val TABLE_NAME = "stories_searchable_content"
        const val FIELD_ID = "id"
        const val FIELD_ISSUE_ID = "issue_id"
        const val FIELD_STORY_ID = "story_id"
        const val FIELD_TITLE = "title"
        const val FIELD_CONTENT = "content"
    }
}
